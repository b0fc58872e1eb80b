/*
 * A custom View that draws a ring in two layers. First comes a light grey full circle, then a
 * progress arc whose sweep is the progress percent of 360 degrees. setProgress and setProgColor
 * only store values and call invalidate; onDraw rebuilds the bounds and gradient from the current
 * size on every frame. Both paints share a 10 dp round-capped stroke.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

/** A ring: a grey track and, from the top clockwise, the progress (0..100) in a gradient of two colours. */
public class CircularProgressView extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Percent, not clamped; 25 sweeps 90 degrees.
     */
    private int mProgress;
    /**
     * Resolved colour ints, start and end; null until setProgColor is called.
     */
    private int[] mColors;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same stroke style for track and arc, so the arc lies exactly over the track.
        for (Paint paint : new Paint[]{mBackPaint, mProgPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(SizeUtils.dp2px(10));
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        mBackPaint.setColor(Color.LTGRAY);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgColor(@ColorRes int startColor, @ColorRes int endColor) {
        // Takes colour resource ids and resolves them now against this view's context.
        mColors = new int[]{ContextCompat.getColor(getContext(), startColor), ContextCompat.getColor(getContext(), endColor)};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the bounds by half the stroke so the stroke is not clipped at the view edges;
        // with a 30 px stroke the ring sits 15 px in.
        float half = mBackPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        if (mColors != null) {
            // The SweepGradient is centred on the ring and rebuilt each draw, so it follows size
            // changes.
            mProgPaint.setShader(new SweepGradient(mRect.centerX(), mRect.centerY(), mColors, null));
        }
        canvas.save();
        // Rotating -90 degrees moves arc angle 0 from three o'clock to the top; the gradient is
        // rotated too, so its start colour also begins at the top.
        canvas.rotate(-90, mRect.centerX(), mRect.centerY());
        // Float math avoids integer truncation; progress 33 gives 118.8 degrees.
        canvas.drawArc(mRect, 0, 360f * mProgress / 100, false, mProgPaint);
        canvas.restore();
    }
}
