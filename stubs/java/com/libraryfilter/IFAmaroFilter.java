/* Stand-in for the filter set's IFAmaroFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFAmaroFilter extends InstaFilter {
    public IFAmaroFilter(Context context) {
    }
}
