/*
 * Keeps twenty rectangles as public mutable int fields, four per slot, so each new Collage1 starts
 * with these values and readers take them by name.
 */
package com.ElbeRel.FlyCamera.utils;

/**
 * Photo slots of the billboard frames (ImageData.billboard): x, y, width and height of each
 * frame's transparent window in the 493 x 700 frame template. ScenceFragment reads
 * collage11..collage110 for frames 0..9 and collage1..collage10 for frames 10..19.
 */
public class Collage1 {
    /**
     * Widths alternate 240 and 300 down the list, and every window lies inside the template; for
     * example collage1 spans x 96 to 336 and y 210 to 535.
     */
    public int collage1_x = 96, collage1_y = 210, collage1_w = 240, collage1_h = 325;
    public int collage2_x = 81, collage2_y = 190, collage2_w = 300, collage2_h = 450;
    public int collage3_x = 126, collage3_y = 170, collage3_w = 240, collage3_h = 400;
    public int collage4_x = 111, collage4_y = 150, collage4_w = 300, collage4_h = 350;
    public int collage5_x = 156, collage5_y = 130, collage5_w = 240, collage5_h = 300;
    public int collage6_x = 66, collage6_y = 110, collage6_w = 300, collage6_h = 425;
    public int collage7_x = 111, collage7_y = 90, collage7_w = 240, collage7_h = 375;
    public int collage8_x = 96, collage8_y = 230, collage8_w = 300, collage8_h = 325;
    /**
     * collage9 reaches lowest of all, 210 + 450 = 660, still inside the height of 700.
     */
    public int collage9_x = 141, collage9_y = 210, collage9_w = 240, collage9_h = 450;
    public int collage10_x = 126, collage10_y = 190, collage10_w = 300, collage10_h = 400;
    /**
     * Second run of ten with the same width pattern; collage110 reaches x 126 + 300 = 426, as far
     * right as collage10 and inside the width of 493.
     */
    public int collage11_x = 96, collage11_y = 90, collage11_w = 240, collage11_h = 300;
    public int collage22_x = 81, collage22_y = 230, collage22_w = 300, collage22_h = 425;
    public int collage33_x = 126, collage33_y = 210, collage33_w = 240, collage33_h = 375;
    public int collage44_x = 111, collage44_y = 190, collage44_w = 300, collage44_h = 325;
    public int collage55_x = 156, collage55_y = 170, collage55_w = 240, collage55_h = 450;
    public int collage66_x = 66, collage66_y = 150, collage66_w = 300, collage66_h = 400;
    public int collage77_x = 111, collage77_y = 130, collage77_w = 240, collage77_h = 350;
    public int collage88_x = 96, collage88_y = 110, collage88_w = 300, collage88_h = 300;
    public int collage99_x = 141, collage99_y = 90, collage99_w = 240, collage99_h = 425;
    public int collage110_x = 126, collage110_y = 230, collage110_w = 300, collage110_h = 375;
}
