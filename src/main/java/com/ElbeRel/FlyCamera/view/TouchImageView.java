/*
 * Pans and zooms the shown image by changing the image matrix from touch events. Pinches go to a
 * ScaleGestureDetector that scales around the gesture's focus point, and single-finger moves shift
 * the matrix by each step's delta. Every new drawable or size change resets the matrix to a
 * centred crop, which drops any earlier pan and zoom. A click fires on release only if no second
 * finger came down and the finger never moved farther than the touch slop from where it started.
 */
package com.ElbeRel.FlyCamera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image the user drags and pinch-zooms through the image matrix. A new image
 * or size first fills the view (centre crop); a tap without movement stays a click.
 */
public class TouchImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final PointF start = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private boolean moved;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) return;
        // The larger ratio fills both sides. Example: an 800 x 400 image in a 400 x 400 view gives
        // ratios 0.5 and 1.0, so the scale is 1.0 and the image is shifted by (400 - 800) / 2 =
        // -200 on x and 0 on y.
        float scale = Math.max(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so pinch state is current before the switch
        // reads isInProgress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                start.set(event.getX(), event.getY());
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger counts as a gesture, so lifting after a pinch gives no click.
                moved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Resets last to the finger at the other of the first two indices, so the next
                // one-finger move pans from there instead of jumping.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one pointer and no pinch running, so pinches do not also drag the
                // image.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                // Updated even when not panning, so the first pan step after a pinch starts from
                // the current spot.
                last.set(event.getX(), event.getY());
                if (Math.hypot(event.getX() - start.x, event.getY() - start.y) > touchSlop) moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) performClick();
                break;
        }
        // Always true, so the view gets the whole gesture, including moves and release.
        return true;
    }
}
