/*
 * Holds fixed tables of drawable and mipmap resource IDs as interface fields, which are implicitly
 * public static final and readable through the interface name or by implementing it. Eight
 * categories each have a pre_ array and a full array of equal length whose entries line up by
 * position: index i of pre_billboard names the same numbered resource, with a pre_ prefix, as
 * index i of billboard. Five categories hold twenty entries, a run of ten with a letter suffix
 * followed by ten without; the other three hold ten. A last array lists eighteen filter images.
 * The array references cannot be reassigned, but their elements can be, and every reader shares
 * the same arrays.
 */
package com.ElbeRel.FlyCamera.utils;

import com.ElbeRel.FlyCamera.R;

/**
 * ImageData is used for store image resource
 */

public interface ImageData {
    /**
     * Category icons, eight in total. Position n here pairs with the nth pre_/full array pair
     * below, in the order billboard, magazine, memorable, minimal, nature, object, photoframe,
     * waterfall.
     */
    Integer[] scence_cat = new Integer[]{R.drawable.ic_bilboard, R.drawable.ic_magazine,R.drawable.ic_memorable,R.drawable.ic_minimal,
            R.drawable.ic_naure,R.drawable.ic_object,R.drawable.ic_photoframe,R.drawable.ic_waterfall};

    /**
     * Twenty entries: positions 0 to 9 are the _c variants 1 to 10 and positions 10 to 19 are the
     * unsuffixed 1 to 10, so position 12 gives pre_billboard3.
     */
    int[] pre_billboard = new int[]{R.drawable.pre_billboard1_c, R.drawable.pre_billboard2_c, R.drawable.pre_billboard3_c,
            R.drawable.pre_billboard4_c, R.drawable.pre_billboard5_c, R.drawable.pre_billboard6_c, R.drawable.pre_billboard7_c,
            R.drawable.pre_billboard8_c, R.drawable.pre_billboard9_c, R.drawable.pre_billboard10_c,R.drawable.pre_billboard1,
            R.drawable.pre_billboard2,R.drawable.pre_billboard3,R.drawable.pre_billboard4,R.drawable.pre_billboard5,
            R.drawable.pre_billboard6,R.drawable.pre_billboard7,R.drawable.pre_billboard8,R.drawable.pre_billboard9,
            R.drawable.pre_billboard10};
    /**
     * Same length and order as pre_billboard, so an index valid in one is valid in the other;
     * adding an entry to only one of the two breaks that match.
     */
    int[] billboard = new int[]{R.drawable.billboard1_c, R.drawable.billboard2_c, R.drawable.billboard3_c,
            R.drawable.billboard4_c, R.drawable.billboard5_c, R.drawable.billboard6_c, R.drawable.billboard7_c,
            R.drawable.billboard8_c, R.drawable.billboard9_c, R.drawable.billboard10_c,R.drawable.billboard1,
            R.drawable.billboard2,R.drawable.billboard3,R.drawable.billboard4,R.drawable.billboard5,R.drawable.billboard6,
            R.drawable.billboard7,R.drawable.billboard8,R.drawable.billboard9,R.drawable.billboard10};

    /**
     * Positions 0 to 9 hold the _n variants and 10 to 19 the unsuffixed ones, mirroring magzine
     * below entry for entry.
     */
    int[] pre_magzine = new int[]{R.drawable.pre_magazine1_n, R.drawable.pre_magazine2_n, R.drawable.pre_magazine3_n,
            R.drawable.pre_magazine4_n, R.drawable.pre_magazine5_n, R.drawable.pre_magazine6_n,R.drawable.pre_magazine7_n,
            R.drawable.pre_magazine8_n, R.drawable.pre_magazine9_n, R.drawable.pre_magazine10_n,R.drawable.pre_magazine1,
            R.drawable.pre_magazine2,R.drawable.pre_magazine3,R.drawable.pre_magazine4,R.drawable.pre_magazine5,
            R.drawable.pre_magazine6,R.drawable.pre_magazine7,R.drawable.pre_magazine8,R.drawable.pre_magazine9,
            R.drawable.pre_magazine10};
    /**
     * Twenty entries matching pre_magzine by position, for example index 10 gives magazine1 here
     * and pre_magazine1 there.
     */
    int[] magzine = new int[]{R.drawable.magazine1_n, R.drawable.magazine2_n, R.drawable.magazine3_n,
            R.drawable.magazine4_n, R.drawable.magazine5_n, R.drawable.magazine6_n, R.drawable.magazine7_n,
            R.drawable.magazine8_n, R.drawable.magazine9_n, R.drawable.magazine10_n,R.drawable.magazine1,
            R.drawable.magazine2,R.drawable.magazine3,R.drawable.magazine4,R.drawable.magazine5,R.drawable.magazine6,
            R.drawable.magazine7,R.drawable.magazine8,R.drawable.magazine9,R.drawable.magazine10};

    /**
     * The first ten entries use memorial resources with the _n suffix and the last ten use
     * memorable resources, so index 0 gives pre_memorial1_n and index 10 gives pre_memorable1.
     */
    int[] pre_memorable = new int[]{R.drawable.pre_memorial1_n, R.drawable.pre_memorial2_n, R.drawable.pre_memorial3_n,
            R.drawable.pre_memorial4_n, R.drawable.pre_memorial5_n, R.drawable.pre_memorial6_n, R.drawable.pre_memorial7_n,
            R.drawable.pre_memorial8_n, R.drawable.pre_memorial9_n, R.drawable.pre_memorial10_n,R.drawable.pre_memorable1,
            R.drawable.pre_memorable2,R.drawable.pre_memorable3,R.drawable.pre_memorable4,R.drawable.pre_memorable5,
            R.drawable.pre_memorable6,R.drawable.pre_memorable7,R.drawable.pre_memorable8,R.drawable.pre_memorable9,
            R.drawable.pre_memorable10};
    /**
     * Mixes memorial and memorable resources in the same split as pre_memorable, so index 10 gives
     * memorable1 in both arrays.
     */
    int[] memorable = new int[]{R.drawable.memorial1_n, R.drawable.memorial2_n, R.drawable.memorial3_n,
            R.drawable.memorial4_n, R.drawable.memorial5_n, R.drawable.memorial6_n, R.drawable.memorial7_n,
            R.drawable.memorial8_n, R.drawable.memorial9_n, R.drawable.memorial10_n,R.drawable.memorable1,
            R.drawable.memorable2,R.drawable.memorable3,R.drawable.memorable4,R.drawable.memorable5,R.drawable.memorable6,
            R.drawable.memorable7,R.drawable.memorable8,R.drawable.memorable9,R.drawable.memorable10};

    /**
     * Positions 0 to 9 are the _c variants and 10 to 19 the unsuffixed ones, the same split as
     * billboard.
     */
    int[] pre_minimal = new int[]{R.drawable.pre_minimal1_c, R.drawable.pre_minimal2_c, R.drawable.pre_minimal3_c,
            R.drawable.pre_minimal4_c, R.drawable.pre_minimal5_c, R.drawable.pre_minimal6_c, R.drawable.pre_minimal7_c,
            R.drawable.pre_minimal8_c, R.drawable.pre_minimal9_c, R.drawable.pre_minimal10_c,R.drawable.pre_minimal1,
            R.drawable.pre_minimal2,R.drawable.pre_minimal3,R.drawable.pre_minimal4,R.drawable.pre_minimal5,
            R.drawable.pre_minimal6,R.drawable.pre_minimal7,R.drawable.pre_minimal8,R.drawable.pre_minimal9,
            R.drawable.pre_minimal10};
    /**
     * Matches pre_minimal position for position; index 9 gives minimal10_c here and
     * pre_minimal10_c there.
     */
    int[] minimal = new int[]{R.drawable.minimal1_c, R.drawable.minimal2_c, R.drawable.minimal3_c,
            R.drawable.minimal4_c, R.drawable.minimal5_c, R.drawable.minimal6_c, R.drawable.minimal7_c,
            R.drawable.minimal8_c, R.drawable.minimal9_c, R.drawable.minimal10_c,R.drawable.minimal1,
            R.drawable.minimal2,R.drawable.minimal3,R.drawable.minimal4,R.drawable.minimal5,R.drawable.minimal6,
            R.drawable.minimal7,R.drawable.minimal8,R.drawable.minimal9,R.drawable.minimal10};

    /**
     * Only ten entries with no suffixed run, so valid indices are 0 to 9 against 0 to 19 for
     * billboard; an index shared across categories must be checked against each array's own
     * length.
     */
    int[] pre_nature = new int[]{R.drawable.pre_nature1, R.drawable.pre_nature2, R.drawable.pre_nature3,
            R.drawable.pre_nature4, R.drawable.pre_nature5, R.drawable.pre_nature6,R.drawable.pre_nature7,
            R.drawable.pre_nature8, R.drawable.pre_nature9, R.drawable.pre_nature10};
    /**
     * Ten entries matching pre_nature by position; an index of 10 or more throws
     * ArrayIndexOutOfBoundsException here.
     */
    int[] nature = new int[]{R.drawable.nature1, R.drawable.nature2, R.drawable.nature3,
            R.drawable.nature4, R.drawable.nature5, R.drawable.nature6, R.drawable.nature7,
            R.drawable.nature8, R.drawable.nature9, R.drawable.nature10};

    /**
     * Positions 0 to 9 carry the _o suffix and 10 to 19 none, giving twenty entries like the other
     * suffixed categories.
     */
    int[] pre_object = new int[]{R.drawable.pre_object1_o, R.drawable.pre_object2_o, R.drawable.pre_object3_o,
            R.drawable.pre_object4_o, R.drawable.pre_object5_o, R.drawable.pre_object6_o, R.drawable.pre_object7_o,
            R.drawable.pre_object8_o, R.drawable.pre_object9_o, R.drawable.pre_object10_o,R.drawable.pre_object1,
            R.drawable.pre_object2,R.drawable.pre_object3,R.drawable.pre_object4,R.drawable.pre_object5,
            R.drawable.pre_object6,R.drawable.pre_object7,R.drawable.pre_object8,R.drawable.pre_object9,
            R.drawable.pre_object10};
    /**
     * Matches pre_object position for position; index 15 gives object6 here and pre_object6 there.
     */
    int[] object = new int[]{R.drawable.object1_o, R.drawable.object2_o, R.drawable.object3_o,
            R.drawable.object4_o, R.drawable.object5_o, R.drawable.object6_o,R.drawable.object7_o,
            R.drawable.object8_o, R.drawable.object9_o, R.drawable.object10_o,R.drawable.object1,
            R.drawable.object2,R.drawable.object3,R.drawable.object4,R.drawable.object5,R.drawable.object6,
            R.drawable.object7,R.drawable.object8,R.drawable.object9,R.drawable.object10};

    /**
     * Resource names use photo rather than photoframe; ten entries, so valid indices are 0 to 9.
     */
    int[] pre_photoframe = new int[]{R.drawable.pre_photo1, R.drawable.pre_photo2, R.drawable.pre_photo3,
            R.drawable.pre_photo4, R.drawable.pre_photo5, R.drawable.pre_photo6, R.drawable.pre_photo7,
            R.drawable.pre_photo8, R.drawable.pre_photo9, R.drawable.pre_photo10};
    /**
     * Ten entries matching pre_photoframe by position, index i holding photo(i+1).
     */
    int[] photoframe = new int[]{R.drawable.photo1, R.drawable.photo2, R.drawable.photo3,
            R.drawable.photo4, R.drawable.photo5, R.drawable.photo6, R.drawable.photo7,
            R.drawable.photo8, R.drawable.photo9, R.drawable.photo10};

    /**
     * Ten entries with no suffixed run, like nature and photoframe.
     */
    int[] pre_waterfall = new int[]{R.drawable.pre_waterfall1, R.drawable.pre_waterfall2, R.drawable.pre_waterfall3,
            R.drawable.pre_waterfall4, R.drawable.pre_waterfall5, R.drawable.pre_waterfall6, R.drawable.pre_waterfall7,
            R.drawable.pre_waterfall8, R.drawable.pre_waterfall9, R.drawable.pre_waterfall10};
    /**
     * Matches pre_waterfall position for position; index 4 gives waterfall5 here and
     * pre_waterfall5 there.
     */
    int[] waterfall = new int[]{R.drawable.waterfall1, R.drawable.waterfall2, R.drawable.waterfall3,
            R.drawable.waterfall4, R.drawable.waterfall5, R.drawable.waterfall6, R.drawable.waterfall7,
            R.drawable.waterfall8, R.drawable.waterfall9, R.drawable.waterfall10};

    /**
     * Eighteen entries, the same count as FILTER_NUM in FilterHelper; positions 11 and 12 hold
     * filter_12 and then filter_11, so at those two positions the index and the resource number
     * differ, while every other position holds the filter_ resource with its own number.
     */
    Integer[] filter = new Integer[]{R.mipmap.filter_0, R.mipmap.filter_1, R.mipmap.filter_2, R.mipmap.filter_3,
            R.mipmap.filter_4, R.mipmap.filter_5,R.mipmap.filter_6, R.mipmap.filter_7,R.mipmap.filter_8, R.mipmap.filter_9,
            R.mipmap.filter_10, R.mipmap.filter_12,R.mipmap.filter_11, R.mipmap.filter_13, R.mipmap.filter_14, R.mipmap.filter_15,
            R.mipmap.filter_16, R.mipmap.filter_17};
}
