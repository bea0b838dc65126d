/* Stand-in for the filter set's IFSutroFilter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IFSutroFilter extends InstaFilter {
    public IFSutroFilter(Context context) {
    }
}
