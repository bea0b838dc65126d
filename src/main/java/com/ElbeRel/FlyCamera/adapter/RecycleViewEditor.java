package com.ElbeRel.FlyCamera.adapter;

import android.content.Context;
import android.view.View;

/**
 * The filter thumbnails of the filter screen, shown as RecycleViewScenceCat shows its drawables.
 */
public class RecycleViewEditor extends RecycleViewScenceCat {

    public RecycleViewEditor(Context context, Integer[] images, View.OnClickListener onClickListener) {
        super(context, images, onClickListener);
    }
}
