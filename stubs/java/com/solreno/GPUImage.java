/*
 * Stand-in for the GPUImage renderer (a GL renderer, which does not run here):
 * getBitmapWithFilterApplied() returns a copy of the set image.
 */
package com.solreno;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image.copy(image.getConfig(), true);
    }

    public void deleteImage() {
        image = null;
    }
}
