/*
 * Holds 20 photo windows for one frame set as public int fields, four per slot (x, y, w, h), set
 * when the object is built and changeable afterwards. Widths alternate 300 and 240 from collage1
 * through collage110.
 */
package com.ElbeRel.FlyCamera.utils;

/**
 * Photo slots of the minimal frames (ImageData.minimal): x, y, width and height of each frame's
 * transparent window in the 493 x 700 frame template. ScenceFragment reads collage11..collage110
 * for frames 0..9 and collage1..collage10 for frames 10..19.
 */
public class Collage4 {
    /**
     * For example, slot 1's window starts at x 111 and y 110 and is 300 x 400, so it ends at x 411
     * and y 510.
     */
    public int collage1_x = 111, collage1_y = 110, collage1_w = 300, collage1_h = 400;
    public int collage2_x = 156, collage2_y = 90, collage2_w = 240, collage2_h = 350;
    public int collage3_x = 66, collage3_y = 230, collage3_w = 300, collage3_h = 300;
    public int collage4_x = 111, collage4_y = 210, collage4_w = 240, collage4_h = 425;
    public int collage5_x = 96, collage5_y = 190, collage5_w = 300, collage5_h = 375;
    public int collage6_x = 141, collage6_y = 170, collage6_w = 240, collage6_h = 325;
    public int collage7_x = 126, collage7_y = 150, collage7_w = 300, collage7_h = 450;
    public int collage8_x = 96, collage8_y = 130, collage8_w = 240, collage8_h = 400;
    public int collage9_x = 81, collage9_y = 110, collage9_w = 300, collage9_h = 350;
    public int collage10_x = 126, collage10_y = 90, collage10_w = 240, collage10_h = 300;
    /**
     * Each collageNN here has the same x and w as collageN (here 111 and 300) and differs only in
     * y and h, so moving one slot sideways leaves its partner as it was.
     */
    public int collage11_x = 111, collage11_y = 150, collage11_w = 300, collage11_h = 375;
    public int collage22_x = 156, collage22_y = 130, collage22_w = 240, collage22_h = 325;
    public int collage33_x = 66, collage33_y = 110, collage33_w = 300, collage33_h = 450;
    public int collage44_x = 111, collage44_y = 90, collage44_w = 240, collage44_h = 400;
    public int collage55_x = 96, collage55_y = 230, collage55_w = 300, collage55_h = 350;
    public int collage66_x = 141, collage66_y = 210, collage66_w = 240, collage66_h = 300;
    public int collage77_x = 126, collage77_y = 190, collage77_w = 300, collage77_h = 425;
    public int collage88_x = 96, collage88_y = 170, collage88_w = 240, collage88_h = 375;
    public int collage99_x = 81, collage99_y = 150, collage99_w = 300, collage99_h = 325;
    public int collage110_x = 126, collage110_y = 130, collage110_w = 240, collage110_h = 450;
}
