/*
 * Listener with two no-argument notifications that carry no data.
 */
package com.ElbeRel.FlyCamera.utils;

public interface ICallback {
    void onTouchEvent();

    void onTouchUpEvent();
}
