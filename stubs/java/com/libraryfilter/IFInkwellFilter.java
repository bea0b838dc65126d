/* Stand-in for the filter set's IFInkwellFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFInkwellFilter extends InstaFilter {
    public IFInkwellFilter(Context context) {
    }
}
