package com.ElbeRel.FlyCamera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.ElbeRel.FlyCamera.utils.ICallback;

import java.util.ArrayList;

/**
 * Shows the first photo over the second. In erase mode a finger stroke clears the first photo
 * along its path, so the second shows there; in draw mode the stroke paints the first photo back.
 * Both photos are drawn stretched to this view; strokes are applied in the first photo's pixels.
 * Finished strokes are kept, so undo can paint the first photo anew and replay all but the last.
 */
public class DrawingClass extends View {
    public ICallback iCallback;
    private final Bitmap first;
    private final Bitmap second;
    private final Bitmap top;
    private final Canvas topCanvas;
    private final Paint erasePaint = strokePaint();
    private final Paint drawPaint = strokePaint();
    private final Path path = new Path();
    private final Rect viewRect = new Rect();
    private final ArrayList<Path> strokes = new ArrayList<>();
    private final ArrayList<Paint> strokePaints = new ArrayList<>();
    private Paint paint = drawPaint;
    private int strokeWidth = 30;

    public DrawingClass(Context context, Bitmap first, Bitmap second) {
        super(context);
        this.first = first;
        this.second = second;
        top = first.copy(Bitmap.Config.ARGB_8888, true);
        // A photo decodes as opaque; the copy needs alpha for its erased pixels to show through.
        top.setHasAlpha(true);
        topCanvas = new Canvas(top);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        drawPaint.setShader(new BitmapShader(first, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    private static Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setDrawMode() {
        paint = drawPaint;
    }

    public void setEraseMode() {
        paint = erasePaint;
    }

    public void undo() {
        if (strokes.isEmpty()) return;
        strokes.remove(strokes.size() - 1);
        strokePaints.remove(strokePaints.size() - 1);
        top.eraseColor(Color.TRANSPARENT);
        topCanvas.drawBitmap(first, 0, 0, null);
        for (int i = 0; i < strokes.size(); i++) {
            topCanvas.drawPath(strokes.get(i), strokePaints.get(i));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(second, null, viewRect, null);
        canvas.drawBitmap(top, null, viewRect, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float scale = top.getWidth() / (float) getWidth();
        float x = event.getX() * scale;
        float y = event.getY() * scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                paint.setStrokeWidth(strokeWidth * scale);
                path.reset();
                path.moveTo(x, y);
                if (iCallback != null) iCallback.onTouchEvent();
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                topCanvas.drawPath(path, paint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                topCanvas.drawPath(path, paint);
                strokes.add(new Path(path));
                strokePaints.add(new Paint(paint));
                path.reset();
                if (iCallback != null) iCallback.onTouchUpEvent();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
