/* Stand-in for the filter set's IFHefeFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFHefeFilter extends InstaFilter {
    public IFHefeFilter(Context context) {
    }
}
