/* Stand-in for the filter set's IFHudsonFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFHudsonFilter extends InstaFilter {
    public IFHudsonFilter(Context context) {
    }
}
