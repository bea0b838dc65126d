/* Stand-in for the filter set's IFToasterFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFToasterFilter extends InstaFilter {
    public IFToasterFilter(Context context) {
    }
}
