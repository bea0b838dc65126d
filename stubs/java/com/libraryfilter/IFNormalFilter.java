/* Stand-in for the filter set's IFNormalFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFNormalFilter extends InstaFilter {
    public IFNormalFilter(Context context) {
    }
}
