/*
 * Brightness overlay: a centred label that setViewLightValue updates and shows on each call during
 * a swipe. hideTask, posted on the view's queue, hides the overlay 300 ms after the last call made
 * with end set.
 */
package widget.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Brightness hint shown over the player while the left side is swiped.
 */
public class PolyvPlayerLightView extends FrameLayout {
    private final TextView tvLight;
    /**
     * A single shared Runnable, so removeCallbacks can cancel a pending hide by identity.
     */
    private final Runnable hideTask = () -> setVisibility(GONE);

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvLight = new TextView(context);
        tvLight.setTextColor(Color.WHITE);
        tvLight.setBackgroundColor(0x99000000);
        // Padding is in raw pixels, not dp, so the box looks smaller on denser screens.
        tvLight.setPadding(24, 12, 24, 12);
        addView(tvLight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** Shows the brightness (0..100); end hides the hint shortly after the swipe ends. */
    public void setViewLightValue(int brightness, boolean end) {
        // A new value cancels a hide still pending from an earlier end call, so a swipe that
        // resumes within 300 ms keeps the label on screen.
        removeCallbacks(hideTask);
        // The value is shown as given, followed by a percent sign; nothing here clamps it to
        // 0..100.
        tvLight.setText("亮度 " + brightness + "%");
        setVisibility(VISIBLE);
        if (end) {
            postDelayed(hideTask, 300);
        }
    }
}
