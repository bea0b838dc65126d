/*
 * Starts the preview when both a camera and a live surface are present, whichever arrives second,
 * and stops it when the surface goes away.
 */
package com.ElbeRel.FlyCamera.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * A square SurfaceView (as wide as it is laid out) that shows the preview of the camera it is
 * given once its surface exists.
 */
public class SquareCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    /**
     * Set only between surfaceCreated and surfaceDestroyed, so a camera handed over earlier waits
     * for the surface.
     */
    private boolean surfaceReady;

    public SquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so the view stays square even if the parent offers less
        // height.
        setMeasuredDimension(width, width);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null && surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera reference is kept, so a new surface starts its preview again.
        if (camera != null) camera.stopPreview();
    }
}
