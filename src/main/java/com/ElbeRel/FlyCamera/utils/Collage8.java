package com.ElbeRel.FlyCamera.utils;

/**
 * Photo slots of the waterfall frames (ImageData.waterfall): x, y, width and height of each
 * frame's transparent window in the 493 x 700 frame template. ScenceFragment reads collageN for
 * frame N-1.
 */
public class Collage8 {
    public int collage1_x = 116, collage1_y = 230, collage1_w = 260, collage1_h = 300;
    public int collage2_x = 101, collage2_y = 210, collage2_w = 320, collage2_h = 425;
    public int collage3_x = 146, collage3_y = 190, collage3_w = 260, collage3_h = 375;
    public int collage4_x = 56, collage4_y = 170, collage4_w = 320, collage4_h = 325;
    public int collage5_x = 101, collage5_y = 150, collage5_w = 260, collage5_h = 450;
    public int collage6_x = 86, collage6_y = 130, collage6_w = 320, collage6_h = 400;
    public int collage7_x = 131, collage7_y = 110, collage7_w = 260, collage7_h = 350;
    public int collage8_x = 116, collage8_y = 90, collage8_w = 320, collage8_h = 300;
    public int collage9_x = 86, collage9_y = 230, collage9_w = 260, collage9_h = 425;
    public int collage10_x = 71, collage10_y = 210, collage10_w = 320, collage10_h = 375;
}
