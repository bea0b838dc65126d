/* Stand-in for the filter set's IFBrannanFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFBrannanFilter extends InstaFilter {
    public IFBrannanFilter(Context context) {
    }
}
