// Stand-in for PhotoView (com.github.chrisbanes.photoview): a zoomable ImageView working on ImageView's own matrix.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public interface OnScaleChangedListener { void onScaleChange(float scaleFactor, float focusX, float focusY); }

    public interface OnMatrixChangedListener { void onMatrixChanged(RectF rect); }

    private final Matrix base = new Matrix(); // fit-centres the drawable
    private final Matrix user = new Matrix(); // zoom and pan on top of base
    private float minScale = 1f, maxScale = 3f;
    private OnScaleChangedListener scaleListener;
    private OnMatrixChangedListener matrixListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestures;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float s = getScale();
                float f = Math.max(minScale, Math.min(maxScale, s * d.getScaleFactor())) / s;
                user.postScale(f, f, d.getFocusX(), d.getFocusY());
                apply();
                if (scaleListener != null) scaleListener.onScaleChange(f, d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                user.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(getScale() < maxScale ? maxScale : minScale);
                return true;
            }
        });
        fitBase();
    }

    public float getMinimumScale() { return minScale; }

    public void setMinimumScale(float scale) { minScale = scale; }

    public float getMaximumScale() { return maxScale; }

    public void setMaximumScale(float scale) { maxScale = scale; }

    public float getScale() {
        float[] v = new float[9];
        user.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Zooms to scale (kept within min and max) around the view centre. */
    public void setScale(float scale) {
        float s = Math.max(minScale, Math.min(maxScale, scale));
        user.setScale(s, s, getWidth() / 2f, getHeight() / 2f);
        apply();
    }

    public void setOnScaleChangeListener(OnScaleChangedListener l) { scaleListener = l; }

    public void setOnMatrixChangeListener(OnMatrixChangedListener l) { matrixListener = l; }

    /** null turns double-tap zoom off. */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener l) { gestures.setOnDoubleTapListener(l); }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float s = getScale();
        user.setScale(s, s, w / 2f, h / 2f);
        fitBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    private void fitBase() {
        Drawable d = getDrawable();
        if (gestures == null || d == null || getWidth() == 0) return; // gestures is null while ImageView's constructor runs
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void apply() {
        Matrix m = new Matrix(base);
        m.postConcat(user);
        setImageMatrix(m);
        Drawable d = getDrawable();
        if (matrixListener != null && d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            m.mapRect(r);
            matrixListener.onMatrixChanged(r);
        }
    }
}
