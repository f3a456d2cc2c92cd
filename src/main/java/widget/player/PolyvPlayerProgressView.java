package widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Seek hint of the player; it keeps the video duration (ms) that seeking is measured against.
 */
public class PolyvPlayerProgressView extends FrameLayout {
    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getViewMaxValue() {
        return maxValue;
    }
}
