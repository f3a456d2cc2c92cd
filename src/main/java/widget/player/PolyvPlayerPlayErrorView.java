/*
 * Error overlay for the player. The constructor builds a centred black column holding a message
 * label and a retry text, and the view starts hidden. A click on the retry text goes to a
 * RetryClickListener that is given this view. retryPlayListener is package-private and set through
 * setRetryPlayListener. show writes the reason number into the message and makes the overlay
 * visible; hide only makes it gone.
 */
package widget.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * Shown over the player when a video cannot be played: the reason and a retry button.
 */
public class PolyvPlayerPlayErrorView extends LinearLayout {
    private final TextView tvMessage;
    IRetryPlayListener retryPlayListener;

    public interface IRetryPlayListener {
        void onRetry();
    }

    public PolyvPlayerPlayErrorView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setGravity(Gravity.CENTER);
        addView(tvMessage);
        TextView tvRetry = new TextView(context);
        tvRetry.setText("重试");
        tvRetry.setTextColor(Color.WHITE);
        // Raw-pixel padding widens the retry text's tap area beyond the glyphs.
        tvRetry.setPadding(32, 16, 32, 16);
        // Only the retry text gets a click handler; the message label and the black area have
        // none.
        tvRetry.setOnClickListener(new RetryClickListener(this));
        addView(tvRetry);
        // Stays hidden until show is called.
        setVisibility(GONE);
    }

    public void setRetryPlayListener(IRetryPlayListener listener) {
        retryPlayListener = listener;
    }

    /** Shows the error with its reason code. */
    public void show(int playErrorReason, PolyvVideoView videoView) {
        // The reason number is placed inside a fixed message. A later show replaces the whole
        // text.
        tvMessage.setText("视频播放失败，请重试（错误码：" + playErrorReason + "）");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
