/*
 * Hosts a video in a floating FrameLayout that the user can drag around inside its parent, with
 * back, close and pause buttons. Touches start in onInterceptTouchEvent, which records the down
 * point and caches the parent's size on the first down. Once a move passes the touch slop, it
 * takes over the gesture, and onTouchEvent moves the view, clamped to the parent. Back and close
 * report the current playback position to the OnVideoDragListener. Pause toggles playback and
 * backIsPlaying. initVideo must run before playback, and setPlaySpeed relies on mPlayer having
 * been assigned.
 */
package widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briteria.main.R;

public class VideoPlayDragView extends FrameLayout implements View.OnClickListener {

    /**
     * Both down coordinates are view-local and come from the ACTION_DOWN seen in
     * onInterceptTouchEvent. Every later drag delta is measured against them.
     */
    private float mDownY;
    private float mDownX;
    /**
     * The parent's size is cached on the first down that has a parent, and it sets the drag
     * bounds.
     */
    private int mRootTopY = 0;
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private Context mContext;
    private int minTouchSlop;
    /**
     * Set once the parent's size is cached, so later downs skip the lookup.
     */
    private boolean mHasMeasuredParent;
    private ImageView ivClose;
    ImageView ivPause;
    private OnVideoDragListener onVideoDragListener;
    private ImageView ivBack;
    private String videoUrl;
    int startPosition;
    boolean videoIsPlaying;
    float videoSpeed;
    MediaPlayer mPlayer;
    VideoView video_view;
    ProgressBar pb_bar;
    /**
     * Tracks the user's play or pause choice. It starts from initVideo and flips with the pause
     * button, and callers read it through isBackIsPlaying.
     */
    private boolean backIsPlaying;

    public VideoPlayDragView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayDragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayDragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // This is the distance a finger may move before the gesture counts as a drag rather than a
        // tap on a child button.
        minTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        // Passing this as the root attaches the layout's views directly to this FrameLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_play_floating_view, this);
        video_view = view.findViewById(R.id.video_view);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivBack = view.findViewById(R.id.ivBack);
        pb_bar = view.findViewById(R.id.pb_bar);
        ivPause = view.findViewById(R.id.ivPause);

        ivClose.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivPause.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // If there is no parent yet, the flag stays false and the lookup is tried again on
                // the next down.
                if (!mHasMeasuredParent) {
                    ViewGroup mViewGroup = (ViewGroup) getParent();
                    if (mViewGroup != null) {
                        mRootMeasuredHeight = mViewGroup.getMeasuredHeight();
                        mRootMeasuredWidth = mViewGroup.getMeasuredWidth();
                        mViewGroup.getTop();
                        mRootTopY = mViewGroup.getTop();
                        mHasMeasuredParent = true;
                    }
                }
                //不拦截
                return false;
            // The view intercepts only once either axis passes the slop. For example, with a slop
            // of 8 and a move of (5, 10), dY wins and the method returns true. The children then
            // get ACTION_CANCEL, and later events go to onTouchEvent.
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float dX = moveX - mDownX;
                float dY = event.getY() - mDownY;
                if (Math.abs(dX) > minTouchSlop || Math.abs(dY) > minTouchSlop) {
                    //拦截,分发给自己的onTouchEvent
                    return true;
                }
                //不拦截
                return false;
            // ACTION_UP falls through to default and is not intercepted, so a tap without movement
            // still reaches the buttons.
            case MotionEvent.ACTION_UP:

            default:
                break;
        }
        return false;
    }

    public void setOnVideoDragListener(OnVideoDragListener onVideoDragListener) {
        this.onVideoDragListener = onVideoDragListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mDownX/mDownY stay fixed while event coordinates are view-local, so the view follows the
        // finger. For example, with a down at local x 50 and a finger move of 20, local x becomes
        // 70 and dX is 20. After setX the finger is at local 50 again.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("TAG", "yhhhhhhhh");
                break;
            case MotionEvent.ACTION_MOVE:
                // The move is skipped when the down point, placed at the view's position, lies
                // outside the cached parent area.
                if (getX() + mDownX < 0) break;
                if (getY() + mDownY < 0) break;
                if (getX() + mDownX > mRootMeasuredWidth) break;
                if (getY() + mDownY > mRootMeasuredHeight) break;
                float moveX = event.getX();
                float moveY = event.getY();
                float dX = moveX - mDownX;
                float dY = moveY - mDownY;
                float endX = getX() + dX;
                float endY = getY() + dY;
                // These are the largest allowed positions. For example, with a parent width of
                // 1080 and a view width of 400, rightEdge is 680, so an endX of 700 is clamped to
                // 680.
                float rightEdge = mRootMeasuredWidth - getWidth();
                float bottomEdge = mRootMeasuredHeight - getHeight();
                if (endX < 0) {
                    endX = 0;
                } else if (endX > rightEdge) {
                    endX = rightEdge;
                }
                if (endY < 0) {
                    endY = 0;
                } else if (endY > bottomEdge) {
                    endY = bottomEdge;
                }
                setX(endX);
                setY(endY);
                break;
        }
        super.onTouchEvent(event);
        // Always returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            if (onVideoDragListener != null) {
                // VideoView reports the position in milliseconds. Back and close differ only in
                // which listener callback gets it.
                int curPosition = video_view.getCurrentPosition();
                onVideoDragListener.onClosePage(curPosition);
            }
        } else if (view == ivClose) {
            if (onVideoDragListener != null) {
                int curPosition = video_view.getCurrentPosition();
                onVideoDragListener.onCloseVideo(curPosition);
            }
        } else if (view == ivPause) {
            if (video_view.isPlaying()) {
                video_view.pause();
                // A selected ivPause marks the paused state, and it is cleared again on resume.
                ivPause.setSelected(true);
                backIsPlaying = false;
            } else {
                video_view.start();
                ivPause.setSelected(false);
                backIsPlaying = true;
            }
        }
    }

    /**
     * The values are stored before the URL check, so a null or empty URL still records them but
     * sets up no playback. The prepared listener receives this view.
     */
    public void initVideo(String videoUrl, boolean videoIsPlaying, int startPosition, float videoSpeed) {
        this.videoUrl = videoUrl;
        this.startPosition = startPosition;
        this.videoIsPlaying = videoIsPlaying;
        this.videoSpeed = videoSpeed;
        this.backIsPlaying = videoIsPlaying;
        if (videoUrl == null || videoUrl.equals("")) return;
        video_view.setVideoPath(videoUrl);
        video_view.setOnPreparedListener(new VideoPreparedListener(this));
    }

    /**
     * PlaybackParams exists only from API 23, so older versions do nothing. Any exception,
     * including one from an unassigned mPlayer, is swallowed.
     */
    final void setPlaySpeed(float speed) {
        // 系统版本6.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = mPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mPlayer.setPlaybackParams(params);
            } catch (Exception e) {
            }
        }
    }

    public VideoView getVideo_view() {
        return video_view;
    }

    public boolean isBackIsPlaying() {
        return backIsPlaying;
    }
}
