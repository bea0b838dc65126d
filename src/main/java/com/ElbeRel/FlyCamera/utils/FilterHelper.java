/*
 * Builds one of eighteen image filters from a numeric position and keeps the latest instance for
 * each position in a shared static array. getFilter creates that array on its first call, builds a
 * fresh filter with the given Context on every call, stores it in the slot and returns the slot.
 * Build failures are swallowed, so the caller may get an older instance or null instead.
 */
package com.ElbeRel.FlyCamera.utils;

import android.content.Context;

import com.solreno.GPUImageFilter;
import com.libraryfilter.IF1977Filter;
import com.libraryfilter.IFAmaroFilter;
import com.libraryfilter.IFBrannanFilter;
import com.libraryfilter.IFEarlybirdFilter;
import com.libraryfilter.IFHefeFilter;
import com.libraryfilter.IFHudsonFilter;
import com.libraryfilter.IFInkwellFilter;
import com.libraryfilter.IFLomofiFilter;
import com.libraryfilter.IFLordKelvinFilter;
import com.libraryfilter.IFNashvilleFilter;
import com.libraryfilter.IFNormalFilter;
import com.libraryfilter.IFRiseFilter;
import com.libraryfilter.IFSierraFilter;
import com.libraryfilter.IFSutroFilter;
import com.libraryfilter.IFToasterFilter;
import com.libraryfilter.IFValenciaFilter;
import com.libraryfilter.IFWaldenFilter;
import com.libraryfilter.IFXproIIFilter;
import com.libraryfilter.InstaFilter;

/**
 * Static helper that builds GPU filters by position. The extends clause is not used; callers only
 * call the static getFilter.
 */
public class FilterHelper extends GPUImageFilter {

    /**
     * Slot count of the array; it must stay at least 18, the number of switch cases 0 to 17, or
     * the higher cases would write past the array end.
     */
    private static final int FILTER_NUM = 18;
    /**
     * Shared by every caller and created lazily; each slot holds the last filter built for that
     * position, or null if none was ever built.
     */
    private static InstaFilter[] filters;

    /**
     * index must be 0 to 17: other values match no case, and the final read of filters[index] then
     * throws ArrayIndexOutOfBoundsException. Each successful call returns a newly built instance
     * rather than one from an earlier call.
     */
    public static InstaFilter getFilter(Context context, int index) {

        // Only the first call allocates; later calls reuse the same array and keep its earlier
        // entries.
        if (filters == null) {
            filters = new InstaFilter[FILTER_NUM];
        }

        try {
            switch (index) {
                case 0:
                    filters[index] = new IFNormalFilter(context);
                    break;
                case 1:
                    filters[index] = new IFAmaroFilter(context);
                    break;
                case 2:
                    filters[index] = new IFRiseFilter(context);
                    break;
                case 3:
                    filters[index] = new IFHudsonFilter(context);
                    break;
                case 4:
                    filters[index] = new IFXproIIFilter(context);
                    break;
                case 5:
                    filters[index] = new IFSierraFilter(context);
                    break;
                case 6:
                    filters[index] = new IFLomofiFilter(context);
                    break;
                case 7:
                    filters[index] = new IFEarlybirdFilter(context);
                    break;
                case 8:
                    filters[index] = new IFSutroFilter(context);
                    break;
                case 9:
                    filters[index] = new IFToasterFilter(context);
                    break;
                case 10:
                    filters[index] = new IFBrannanFilter(context);
                    break;
                case 11:
                    filters[index] = new IFInkwellFilter(context);
                    break;
                case 12:
                    filters[index] = new IFWaldenFilter(context);
                    break;
                case 13:
                    filters[index] = new IFHefeFilter(context);
                    break;
                case 14:
                    filters[index] = new IFValenciaFilter(context);
                    break;
                case 15:
                    filters[index] = new IFNashvilleFilter(context);
                    break;
                case 16:
                    filters[index] = new IF1977Filter(context);
                    break;
                case 17:
                    filters[index] = new IFLordKelvinFilter(context);
                    break;
            }
        } catch (Throwable e) {
            // A filter that fails to build leaves the previous slot value in place
        }
        // If the build fails for an index that never succeeded before, this returns null because
        // the slot was never filled; for example, if the constructor for index 3 throws on the
        // first call, getFilter(context, 3) returns null.
        return filters[index];

    }
}
