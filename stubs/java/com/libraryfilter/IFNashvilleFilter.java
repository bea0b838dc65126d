/* Stand-in for the filter set's IFNashvilleFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFNashvilleFilter extends InstaFilter {
    public IFNashvilleFilter(Context context) {
    }
}
