/* Stand-in for the filter set's IFSierraFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFSierraFilter extends InstaFilter {
    public IFSierraFilter(Context context) {
    }
}
