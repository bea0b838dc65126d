/* Stand-in for the filter set's IFWaldenFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFWaldenFilter extends InstaFilter {
    public IFWaldenFilter(Context context) {
    }
}
