package com.ElbeRel.FlyCamera.adapter;

import android.content.Context;
import android.view.View;

/**
 * The frame previews of a scene category, shown as RecycleViewScenceCat shows its drawables.
 */
public class RecycleFramePager extends RecycleViewScenceCat {

    public RecycleFramePager(Context context, int[] images, View.OnClickListener onClickListener) {
        super(context, boxed(images), onClickListener);
    }

    private static Integer[] boxed(int[] images) {
        Integer[] boxed = new Integer[images.length];
        for (int i = 0; i < images.length; i++) {
            boxed[i] = images[i];
        }
        return boxed;
    }
}
