/*
 * Same shape as Collage1 with wider windows: twenty public int rectangles, four fields per slot,
 * read by name from a new instance.
 */
package com.ElbeRel.FlyCamera.utils;

/**
 * Photo slots of the magazine frames (ImageData.magzine): x, y, width and height of each frame's
 * transparent window in the 493 x 700 frame template. ScenceFragment reads collage11..collage110
 * for frames 0..9 and collage1..collage10 for frames 10..19.
 */
public class Collage2 {
    /**
     * Widths alternate 260 and 320; for example collage1 covers x 101 to 361 and y 230 to 580 of
     * the 493 x 700 template.
     */
    public int collage1_x = 101, collage1_y = 230, collage1_w = 260, collage1_h = 350;
    public int collage2_x = 86, collage2_y = 210, collage2_w = 320, collage2_h = 300;
    public int collage3_x = 131, collage3_y = 190, collage3_w = 260, collage3_h = 425;
    /**
     * collage4 and collage44 reach furthest right, 116 + 320 = 436, still within the width of 493.
     */
    public int collage4_x = 116, collage4_y = 170, collage4_w = 320, collage4_h = 375;
    public int collage5_x = 86, collage5_y = 150, collage5_w = 260, collage5_h = 325;
    public int collage6_x = 71, collage6_y = 130, collage6_w = 320, collage6_h = 450;
    public int collage7_x = 116, collage7_y = 110, collage7_w = 260, collage7_h = 400;
    public int collage8_x = 101, collage8_y = 90, collage8_w = 320, collage8_h = 350;
    public int collage9_x = 146, collage9_y = 230, collage9_w = 260, collage9_h = 300;
    /**
     * collage10 reaches lowest, 210 + 425 = 635, and it and collage110 start furthest left at x
     * 56.
     */
    public int collage10_x = 56, collage10_y = 210, collage10_w = 320, collage10_h = 425;
    /**
     * Second run of ten with the same width pattern; collage33 ends at y 230 + 400 = 630.
     */
    public int collage11_x = 101, collage11_y = 110, collage11_w = 260, collage11_h = 325;
    public int collage22_x = 86, collage22_y = 90, collage22_w = 320, collage22_h = 450;
    public int collage33_x = 131, collage33_y = 230, collage33_w = 260, collage33_h = 400;
    public int collage44_x = 116, collage44_y = 210, collage44_w = 320, collage44_h = 350;
    public int collage55_x = 86, collage55_y = 190, collage55_w = 260, collage55_h = 300;
    public int collage66_x = 71, collage66_y = 170, collage66_w = 320, collage66_h = 425;
    public int collage77_x = 116, collage77_y = 150, collage77_w = 260, collage77_h = 375;
    public int collage88_x = 101, collage88_y = 130, collage88_w = 320, collage88_h = 325;
    public int collage99_x = 146, collage99_y = 110, collage99_w = 260, collage99_h = 450;
    public int collage110_x = 56, collage110_y = 90, collage110_w = 320, collage110_h = 400;
}
