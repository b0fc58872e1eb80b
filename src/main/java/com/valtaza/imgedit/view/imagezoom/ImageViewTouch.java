/*
 * Every zoom and pan builds a new matrix from the current image matrix and passes it to apply,
 * which shifts the image into place before setting the matrix. fit resets the matrix to the fit
 * scale whenever the drawable or the view size changes, which discards any zoom. zoomTo clamps a
 * target scale to between the fit scale and four times it, and scales about the gesture focus.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** Shows its image fitted and centred; pinch or double tap zooms (up to 4x the fit), a drag pans the zoomed image. */
public class ImageViewTouch extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At fit scale a double tap zooms to three times fit about the tap point, and
                // above fit it returns to fit; with a fit of 0.5, a scale of 0.5 goes to 1.5 and
                // 1.5 goes back to 0.5.
                zoomTo(getScale() > fitScale() ? fitScale() : fitScale() * 3, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Matrix matrix = new Matrix(getImageMatrix());
                // The distances are the previous position minus the current one, so negating them
                // moves the image with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                apply(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is consumed even with no drawable, since fitScale and apply read the
        // drawable's size.
        if (getDrawable() == null) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private float fitScale() {
        Drawable drawable = getDrawable();
        // The smaller ratio lets the whole image fit; a 2000x1000 image in a 1080x1920 view gives
        // min(0.54, 1.92) = 0.54.
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
    }

    private float getScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // The x scale alone is enough because every matrix built here scales both axes by the same
        // factor.
        return values[Matrix.MSCALE_X];
    }

    private void fit() {
        if (getDrawable() == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(fitScale(), fitScale());
        apply(matrix);
    }

    private void zoomTo(float scale, float x, float y) {
        // Divides the clamped target by the current scale to get a relative factor: with a fit of
        // 0.5, a current scale of 1.0 and a target of 3.0, the target clamps to 2.0 and the factor
        // is 2.0.
        float factor = Math.max(fitScale(), Math.min(scale, fitScale() * 4)) / getScale();
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(factor, factor, x, y);
        apply(matrix);
    }

    /** Keeps the image on screen: centred on an axis where it is smaller than the view, else with no gap at the edges. */
    private void apply(Matrix matrix) {
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(rect);
        // In a 1000-wide view, a mapped width of 500 is centred with its left edge at 250; a
        // 2000-wide rect at left 100 moves back by 100; one with left -1500 and right 500 moves
        // right by 500.
        float dx = rect.width() < getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                : rect.left > 0 ? -rect.left : Math.max(0, getWidth() - rect.right);
        float dy = rect.height() < getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                : rect.top > 0 ? -rect.top : Math.max(0, getHeight() - rect.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
