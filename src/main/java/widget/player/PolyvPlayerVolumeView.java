/*
 * Shows a centered label with a volume percentage over its parent, hidden until the first value
 * arrives. Each call cancels any pending hide and shows the label. A call marked as the end queues
 * a hide 300 ms later.
 */
package widget.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Volume hint shown over the player while the right side is swiped.
 */
public class PolyvPlayerVolumeView extends FrameLayout {
    private final TextView tvVolume;
    /**
     * Posting and removing this one instance lets removeCallbacks cancel a hide that is still
     * queued.
     */
    private final Runnable hideTask = () -> setVisibility(GONE);

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvVolume = new TextView(context);
        tvVolume.setTextColor(Color.WHITE);
        tvVolume.setBackgroundColor(0x99000000);
        tvVolume.setPadding(24, 12, 24, 12);
        addView(tvVolume, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** Shows the volume (0..100); end hides the hint shortly after the swipe ends. */
    public void setViewVolumeValue(int volume, boolean end) {
        // Without this, a hide queued by an earlier end call could blank the label while new
        // values are still arriving.
        removeCallbacks(hideTask);
        tvVolume.setText("音量 " + volume + "%");
        setVisibility(VISIBLE);
        if (end) {
            postDelayed(hideTask, 300);
        }
    }
}
