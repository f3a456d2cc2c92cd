/*
 * Buffering overlay for a PolyvVideoView. The constructor builds a centred column holding a
 * progress wheel and a speed label that starts hidden, and bindVideoView stores the player.
 * Showing the layout restarts message 1 on the main-looper handler, and any other visibility
 * change cancels it. formatedSpeed turns a byte count over a time span into a rate string in
 * decimal units.
 */
package widget.player;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.Locale;

/**
 * Buffering indicator of the player: a progress wheel and, during online playback, the network
 * speed, which LoadingSpeedHandler refreshes every 500 ms while the layout is shown.
 */
public class PolyvLoadingLayout extends FrameLayout {
    PolyvVideoView videoView;
    TextView loadingSpeed;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    final LoadingSpeedHandler handler = new LoadingSpeedHandler(this, Looper.getMainLooper());

    public PolyvLoadingLayout(Context context) {
        this(context, null);
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        loadingSpeed = new TextView(context);
        // Opaque white text, for contrast against the player.
        loadingSpeed.setTextColor(0xFFFFFFFF);
        loadingSpeed.setVisibility(View.GONE);
        content.addView(loadingSpeed);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void bindVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The view constructor may set the visibility before the fields exist.
        if (loadingSpeed == null) {
            return;
        }
        // Every visibility change clears a pending message 1. Hiding stops the cycle, and showing
        // again does not queue a second message.
        handler.removeMessages(1);
        if (visibility == View.VISIBLE) {
            // Each show starts with the speed label hidden; nothing in this class sets it visible.
            loadingSpeed.setVisibility(View.GONE);
            handler.sendEmptyMessage(1);
        }
    }

    public static String formatedSpeed(long bytes, long elapsedMilli) {
        // A zero or negative byte count or time span yields the zero rate, which also avoids
        // dividing by zero.
        if (elapsedMilli <= 0 || bytes <= 0) {
            return "0 B/s";
        }
        // Scales the rate to bytes per second with decimal units. For example, 1,500,000 bytes in
        // 500 ms is 3,000,000 B/s and prints 3.00 MB/s; 2,048 bytes in 1000 ms prints 2.0 KB/s.
        // Locale.US keeps a dot as the decimal mark.
        float bytesPerSec = ((float) bytes) * 1000.f / elapsedMilli;
        if (bytesPerSec >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytesPerSec / 1000 / 1000);
        } else if (bytesPerSec >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytesPerSec / 1000);
        } else {
            // Below 1000 B/s the rate is truncated to whole bytes, so 999.9 prints as 999 B/s.
            return String.format(Locale.US, "%d B/s", (long) bytesPerSec);
        }
    }
}
