/* Stand-in for the filter set's IFLordKelvinFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFLordKelvinFilter extends InstaFilter {
    public IFLordKelvinFilter(Context context) {
    }
}
