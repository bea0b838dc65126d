/* Stand-in for the filter set's IFEarlybirdFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFEarlybirdFilter extends InstaFilter {
    public IFEarlybirdFilter(Context context) {
    }
}
