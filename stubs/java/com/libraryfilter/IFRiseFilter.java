/* Stand-in for the filter set's IFRiseFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFRiseFilter extends InstaFilter {
    public IFRiseFilter(Context context) {
    }
}
