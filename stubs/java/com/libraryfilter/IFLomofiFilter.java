/* Stand-in for the filter set's IFLomofiFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFLomofiFilter extends InstaFilter {
    public IFLomofiFilter(Context context) {
    }
}
