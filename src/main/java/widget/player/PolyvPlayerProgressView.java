/*
 * Seek overlay. setViewProgressValue fills a centred label with a direction arrow and position
 * over total, both formatted by PolyvTimeUtils.generateTime, and hides the label 300 ms after a
 * call with end set. maxValue is stored and returned through its setter and getter; nothing in
 * this view reads it for display.
 */
package widget.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import util.PolyvTimeUtils;

/**
 * Seek hint of the player; it keeps the video duration (ms) that seeking is measured against.
 */
public class PolyvPlayerProgressView extends FrameLayout {
    private int maxValue;
    private final TextView tvProgress;
    /**
     * A single shared Runnable, so removeCallbacks can cancel a pending hide by identity.
     */
    private final Runnable hideTask = () -> setVisibility(GONE);

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.WHITE);
        tvProgress.setBackgroundColor(0x99000000);
        tvProgress.setPadding(24, 12, 24, 12);
        addView(tvProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Stays hidden until the first progress value is shown.
        setVisibility(GONE);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getViewMaxValue() {
        return maxValue;
    }

    /** Shows the swipe target over the total (ms); end hides the hint shortly after the swipe ends. */
    public void setViewProgressValue(int position, int totalTime, boolean end, boolean isForward) {
        // Cancels a hide left pending from an earlier end call, so a continued swipe keeps the
        // label visible.
        removeCallbacks(hideTask);
        // Shows >> for a forward seek and << for a backward one. Position and total go through the
        // same formatter, so both share one time format.
        tvProgress.setText((isForward ? ">> " : "<< ") + PolyvTimeUtils.generateTime(position) + "/" + PolyvTimeUtils.generateTime(totalTime));
        setVisibility(VISIBLE);
        if (end) {
            postDelayed(hideTask, 300);
        }
    }
}
