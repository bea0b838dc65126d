/* Stand-in for the filter set's IF1977Filter (a GL shader filter, which does not run here). */
package com.libraryfilter;

import android.content.Context;

public class IF1977Filter extends InstaFilter {
    public IF1977Filter(Context context) {
    }
}
