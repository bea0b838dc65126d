package com.ElbeRel.FlyCamera.utils;

/**
 * Request codes of the app's own screens; they differ from the other request codes in the code.
 */
public class Constant {
    /** The gallery pick that ScenceCatFragment starts. */
    public static final int RESULT_LOAD_IMG = 1001;
    /** The filter screen that ScenceFragment starts for the placed photo. */
    public static final int edit_code = 1002;
}
