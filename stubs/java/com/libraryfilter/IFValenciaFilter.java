/* Stand-in for the filter set's IFValenciaFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFValenciaFilter extends InstaFilter {
    public IFValenciaFilter(Context context) {
    }
}
