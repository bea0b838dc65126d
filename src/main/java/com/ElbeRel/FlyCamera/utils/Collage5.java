package com.ElbeRel.FlyCamera.utils;

/**
 * Photo slots of the nature frames (ImageData.nature): x, y, width and height of each frame's
 * transparent window in the 493 x 700 frame template. ScenceFragment reads collageN for frame N-1.
 */
public class Collage5 {
    public int collage1_x = 116, collage1_y = 170, collage1_w = 320, collage1_h = 400;
    public int collage2_x = 86, collage2_y = 150, collage2_w = 260, collage2_h = 350;
    public int collage3_x = 71, collage3_y = 130, collage3_w = 320, collage3_h = 300;
    public int collage4_x = 116, collage4_y = 110, collage4_w = 260, collage4_h = 425;
    public int collage5_x = 101, collage5_y = 90, collage5_w = 320, collage5_h = 375;
    public int collage6_x = 146, collage6_y = 230, collage6_w = 260, collage6_h = 325;
    public int collage7_x = 56, collage7_y = 210, collage7_w = 320, collage7_h = 450;
    public int collage8_x = 101, collage8_y = 190, collage8_w = 260, collage8_h = 400;
    public int collage9_x = 86, collage9_y = 170, collage9_w = 320, collage9_h = 350;
    public int collage10_x = 131, collage10_y = 150, collage10_w = 260, collage10_h = 300;
}
