/*
 * Holds 20 photo windows for one frame set as public int fields, four per slot (x, y, w, h), set
 * when the object is built and changeable afterwards. Widths alternate 280 and 340 from collage1
 * through collage110.
 */
package com.ElbeRel.FlyCamera.utils;

/**
 * Photo slots of the memorable frames (ImageData.memorable): x, y, width and height of each
 * frame's transparent window in the 493 x 700 frame template. ScenceFragment reads
 * collage11..collage110 for frames 0..9 and collage1..collage10 for frames 10..19.
 */
public class Collage3 {
    /**
     * For example, slot 1's window starts 106 px from the left and 90 px from the top and is 280 x
     * 375, so it ends at x 386 and y 465.
     */
    public int collage1_x = 106, collage1_y = 90, collage1_w = 280, collage1_h = 375;
    public int collage2_x = 91, collage2_y = 230, collage2_w = 340, collage2_h = 325;
    public int collage3_x = 136, collage3_y = 210, collage3_w = 280, collage3_h = 450;
    public int collage4_x = 46, collage4_y = 190, collage4_w = 340, collage4_h = 400;
    public int collage5_x = 91, collage5_y = 170, collage5_w = 280, collage5_h = 350;
    public int collage6_x = 76, collage6_y = 150, collage6_w = 340, collage6_h = 300;
    public int collage7_x = 121, collage7_y = 130, collage7_w = 280, collage7_h = 425;
    public int collage8_x = 106, collage8_y = 110, collage8_w = 340, collage8_h = 375;
    public int collage9_x = 76, collage9_y = 90, collage9_w = 280, collage9_h = 325;
    public int collage10_x = 61, collage10_y = 230, collage10_w = 340, collage10_h = 450;
    /**
     * Each collageNN here has the same x and w as collageN (here 106 and 280) and differs only in
     * y and h, so moving one slot sideways leaves its partner as it was.
     */
    public int collage11_x = 106, collage11_y = 130, collage11_w = 280, collage11_h = 350;
    public int collage22_x = 91, collage22_y = 110, collage22_w = 340, collage22_h = 300;
    public int collage33_x = 136, collage33_y = 90, collage33_w = 280, collage33_h = 425;
    public int collage44_x = 46, collage44_y = 230, collage44_w = 340, collage44_h = 375;
    public int collage55_x = 91, collage55_y = 210, collage55_w = 280, collage55_h = 325;
    public int collage66_x = 76, collage66_y = 190, collage66_w = 340, collage66_h = 450;
    public int collage77_x = 121, collage77_y = 170, collage77_w = 280, collage77_h = 400;
    public int collage88_x = 106, collage88_y = 150, collage88_w = 340, collage88_h = 350;
    public int collage99_x = 76, collage99_y = 130, collage99_w = 280, collage99_h = 300;
    public int collage110_x = 61, collage110_y = 110, collage110_w = 340, collage110_h = 425;
}
