package com.ElbeRel.FlyCamera.utils;

/**
 * Photo slots of the photo frames (ImageData.photoframe): x, y, width and height of each frame's
 * transparent window in the 493 x 700 frame template. ScenceFragment reads collageN for frame N-1.
 */
public class Collage7 {
    public int collage1_x = 111, collage1_y = 210, collage1_w = 240, collage1_h = 450;
    public int collage2_x = 96, collage2_y = 190, collage2_w = 300, collage2_h = 400;
    public int collage3_x = 141, collage3_y = 170, collage3_w = 240, collage3_h = 350;
    public int collage4_x = 126, collage4_y = 150, collage4_w = 300, collage4_h = 300;
    public int collage5_x = 96, collage5_y = 130, collage5_w = 240, collage5_h = 425;
    public int collage6_x = 81, collage6_y = 110, collage6_w = 300, collage6_h = 375;
    public int collage7_x = 126, collage7_y = 90, collage7_w = 240, collage7_h = 325;
    public int collage8_x = 111, collage8_y = 230, collage8_w = 300, collage8_h = 450;
    public int collage9_x = 156, collage9_y = 210, collage9_w = 240, collage9_h = 400;
    public int collage10_x = 66, collage10_y = 190, collage10_w = 300, collage10_h = 350;
}
