/*
 * Holds 20 photo windows for one frame set as public int fields, four per slot (x, y, w, h), set
 * when the object is built and changeable afterwards. Widths alternate 340 and 280 from collage1
 * through collage110.
 */
package com.ElbeRel.FlyCamera.utils;

/**
 * Photo slots of the object frames (ImageData.object): x, y, width and height of each frame's
 * transparent window in the 493 x 700 frame template. ScenceFragment reads collage11..collage110
 * for frames 0..9 and collage1..collage10 for frames 10..19.
 */
public class Collage6 {
    /**
     * For example, slot 1's window starts at x 46 and y 150 and is 340 x 450, so it ends at x 386
     * and y 600.
     */
    public int collage1_x = 46, collage1_y = 150, collage1_w = 340, collage1_h = 450;
    public int collage2_x = 91, collage2_y = 130, collage2_w = 280, collage2_h = 400;
    public int collage3_x = 76, collage3_y = 110, collage3_w = 340, collage3_h = 350;
    public int collage4_x = 121, collage4_y = 90, collage4_w = 280, collage4_h = 300;
    public int collage5_x = 106, collage5_y = 230, collage5_w = 340, collage5_h = 425;
    public int collage6_x = 76, collage6_y = 210, collage6_w = 280, collage6_h = 375;
    public int collage7_x = 61, collage7_y = 190, collage7_w = 340, collage7_h = 325;
    public int collage8_x = 106, collage8_y = 170, collage8_w = 280, collage8_h = 450;
    public int collage9_x = 91, collage9_y = 150, collage9_w = 340, collage9_h = 400;
    public int collage10_x = 136, collage10_y = 130, collage10_w = 280, collage10_h = 350;
    /**
     * Each collageNN here has the same x and w as collageN (here 46 and 340) and differs only in y
     * and h, so moving one slot sideways leaves its partner as it was.
     */
    public int collage11_x = 46, collage11_y = 190, collage11_w = 340, collage11_h = 425;
    public int collage22_x = 91, collage22_y = 170, collage22_w = 280, collage22_h = 375;
    public int collage33_x = 76, collage33_y = 150, collage33_w = 340, collage33_h = 325;
    public int collage44_x = 121, collage44_y = 130, collage44_w = 280, collage44_h = 450;
    public int collage55_x = 106, collage55_y = 110, collage55_w = 340, collage55_h = 400;
    public int collage66_x = 76, collage66_y = 90, collage66_w = 280, collage66_h = 350;
    public int collage77_x = 61, collage77_y = 230, collage77_w = 340, collage77_h = 300;
    public int collage88_x = 106, collage88_y = 210, collage88_w = 280, collage88_h = 425;
    public int collage99_x = 91, collage99_y = 190, collage99_w = 340, collage99_h = 375;
    public int collage110_x = 136, collage110_y = 170, collage110_w = 280, collage110_h = 325;
}
