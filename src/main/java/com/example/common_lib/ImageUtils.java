/*
 * Lazily creates one shared instance on the first getInstance call. The selecting-file flag is
 * static, so the setter changes it for every caller.
 */
package com.example.common_lib;

public class ImageUtils {

    private static ImageUtils utility;
    public static boolean isSelectingFile = false;

    public static ImageUtils getInstance(){
        if (utility == null){
            utility = new ImageUtils();
        }
        return utility;
    }

    public void setIsSelectingFile(boolean isSelectingFile){
        ImageUtils.isSelectingFile = isSelectingFile;
    }

}
