/*
 * Single-method callback that passes a Bitmap to the implementer.
 */
package com.ElbeRel.FlyCamera.utils;

import android.graphics.Bitmap;

public interface ICallBackValue {
    void getCropValue(Bitmap bitmap);
}
