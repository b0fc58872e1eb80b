/*
 * A SeekBar that ignores touch input unless touchEnabled is set, so it can show progress without
 * the user dragging the thumb; setTouch switches this at runtime.
 */
package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MyProgressBar extends AppCompatSeekBar {
    public boolean touchEnabled = false;//禁止滑动拖动滑块

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 监听触摸事件 如果touchEnabled为false：不能人工滑动拖动滑块
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super leaves the thumb where it is and does not consume
        // the event.
        if (touchEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * 设置滑动能力
     */
    public void setTouch(boolean touch) {
        touchEnabled = touch;
    }
}
