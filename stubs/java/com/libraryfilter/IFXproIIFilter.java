/* Stand-in for the filter set's IFXproIIFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFXproIIFilter extends InstaFilter {
    public IFXproIIFilter(Context context) {
    }
}
