/*
 * Draws colored dots over a seek bar and routes presses on it. setTicks replaces the dot list and
 * triggers a redraw. onDraw places each dot with tickX, and onTouchEvent hit-tests presses with
 * the same tickX, so the dots and their hit areas line up.
 */
package widget.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Landscape seek bar of the player that marks key frames as ticks; a tap near a tick reports
 * that tick, any other tap reports a click on the bar.
 */
public class PolyvTickSeekBar extends AppCompatSeekBar {
    private final List<TickData> ticks = new ArrayList<>();
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTickClickListener onTickClickListener;

    public PolyvTickSeekBar(Context context) {
        super(context);
    }

    public PolyvTickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTicks(List<TickData> tickList) {
        ticks.clear();
        if (tickList != null) {
            // Only the entries are copied, so later adds or removals on the caller's list don't
            // change the ticks until setTicks is called again. A null list just clears them.
            ticks.addAll(tickList);
        }
        invalidate();
    }

    public void setOnTickClickListener(OnTickClickListener listener) {
        this.onTickClickListener = listener;
    }

    private float tickX(TickData tickData) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Maps progress linearly onto the track between the paddings. With paddings of 10, a width
        // of 220 and max 100, progress 50 gives 10 + 200*50/100 = 110. A max of 0 puts every tick
        // at the left padding instead of dividing by zero.
        return getPaddingLeft() + (getMax() > 0 ? width * tickData.progress / getMax() : 0);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        for (TickData tickData : ticks) {
            tickPaint.setColor(tickData.color);
            canvas.drawCircle(tickX(tickData), cy, 4, tickPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTickClickListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            for (TickData tickData : ticks) {
                // Only ACTION_DOWN is tested, and the first tick within 20 px wins, so overlapping
                // ticks report the earliest one in the list.
                if (Math.abs(event.getX() - tickX(tickData)) <= 20) {
                    onTickClickListener.onTickClick(tickData);
                    return true;
                }
            }
            // A false answer consumes the press, so the bar does not jump there. True lets the
            // normal seek handling run.
            if (!onTickClickListener.onSeekBarClick()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public static class TickData {
        public float tick;
        public float progress;
        public int color;
        public Object tag;

        public TickData(float tick, float progress, int color, Object tag) {
            this.tick = tick;
            this.progress = progress;
            this.color = color;
            this.tag = tag;
        }
    }

    public interface OnTickClickListener {
        void onTickClick(TickData tickData);

        boolean onSeekBarClick();
    }
}
