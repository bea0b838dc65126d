package com.ElbeRel.FlyCamera.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image and layout helpers of the editing screens.
 */
public class Utility {
    /** Longest side, in pixels, of a decoded photo. */
    private static final int MAX_IMAGE_SIDE = 1280;

    /**
     * Decodes the image file, subsampled by powers of two until both sides are within
     * MAX_IMAGE_SIDE; null when the file is not an image.
     */
    public Bitmap compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > MAX_IMAGE_SIDE || options.outHeight / options.inSampleSize > MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Gives the view the bitmap's proportions, as large as fits in its current size, and returns
     * that new size.
     */
    public Point updatelayout(View view, Point pointBitmap) {
        int[] size = AppUtilityMethods.getSizeUsingRatio(pointBitmap.x, pointBitmap.y, view.getWidth(), view.getHeight());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = size[0];
        lp.height = size[1];
        view.setLayoutParams(lp);
        return new Point(size[0], size[1]);
    }

    /** Scales the bitmap, keeping its proportions, to the largest size within width x height. */
    public Bitmap resizen(Bitmap bitmap, Context context, int width, int height) {
        int[] size = AppUtilityMethods.getSizeUsingRatio(bitmap.getWidth(), bitmap.getHeight(), width, height);
        return Bitmap.createScaledBitmap(bitmap, size[0], size[1], true);
    }

    public int getScreenWidth(Context context) {
        return AppUtilityMethods.getScreenDimesions((Activity) context).x;
    }

    public int getScreenHeight(Context context) {
        return AppUtilityMethods.getScreenDimesions((Activity) context).y;
    }

    /** The view as drawn, at its laid-out size. */
    public Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Hides the top bar upward. */
    public void slideUpTopView(View view) {
        slide(view, 0, -view.getHeight());
    }

    /** Brings the top bar back down. */
    public void slideDownTopView(View view) {
        slide(view, -view.getHeight(), 0);
    }

    /** Hides the bottom bar downward. */
    public void slideDownBottomView(View view) {
        slide(view, 0, view.getHeight());
    }

    /** Brings the bottom bar back up. */
    public void slideUpBottomView(View view) {
        slide(view, view.getHeight(), 0);
    }

    private void slide(View view, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /** Saves the bitmap as a PNG in the cache folder and returns its path, or null on failure. */
    public String tempPath(Bitmap bitmap, Context context) {
        File file = new File(context.getCacheDir(), "edit_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
