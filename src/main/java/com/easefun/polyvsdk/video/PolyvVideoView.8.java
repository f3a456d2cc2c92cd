/*
 * Adds PPT-playback layout handling, drag-to-move, touch gesture dispatch, marquee restoration and
 * error forwarding on top of a listener-event base class. In PPT half-screen mode the video's
 * parent container is moved by editing the margins of its layout params, but only when the
 * grandparent is a RelativeLayout, LinearLayout or FrameLayout; any other grandparent type makes
 * each layout step return without change. Saved positions (layoutChange_* for a dragged spot,
 * portrait_* for the spot before landscape) are written to and read back from pptInnerDrawView
 * when it is non-null. Most margin changes are posted to handler, so they run after the calling
 * method returns and read measured sizes at that time. Marquee items removed in initSetting are
 * re-added in callOnPreparedListener, so initSetting must run before the player reports prepared.
 */
package com.easefun.polyvsdk.video;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.ijk.widget.media.IRenderView;
import com.easefun.polyvsdk.live.chat.IPolyvLiveInnerPPTView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsBase;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsVideoPlay;
import java.util.List;
import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Each override here adds PPT or marquee handling and then defers to the listener-event base
 * class.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {

    /**
     * Used here only in a null check deciding whether a tap may toggle the controls after an
     * exceptional completion.
     */
    private PolyvBaseMediaController mMediaController = null;

    /**
     * Set by initSetting; when false, every PPT layout method returns or skips its work.
     */
    private boolean isPPTPlayback;//回放PPT
    /**
     * Before resume, each measure overwrites the minimum size; after resume, mMeasureCount counts
     * measures so the second or third one can be applied to the parent.
     */
    private int mMinMeasureWidth, mMinMeasureHeight, mMeasureCount;
    /**
     * While false, the measure callback only records sizes and never resizes the parent.
     */
    private boolean isPPTResume;
    private IPolyvLiveInnerPPTView pptInnerDrawView;

    /**
     * Single item added on prepare when no saved set exists.
     */
    private PolyvMarqueeItem marqueeItem;
    /**
     * Items copied out of marqueeView by initSetting; re-added once on prepare and then set to
     * null.
     */
    private Set<PolyvMarqueeItem> marqueeItems;
    private PolyvMarqueeView marqueeView;
    /**
     * Marquee items are added on prepare only when this is true and marqueeView is set.
     */
    private boolean isOpenMarquee;

    /**
     * Created once and then reused; it only keeps surfaceWidth and surfaceHeight current.
     */
    private IRenderView.IRenderCallback mIRenderCallback;

    private boolean isExceptionCompleted = false;

    /**
     * Touch-down coordinates relative to this view; reset to 0 on up or cancel.
     */
    private float lastX = 0, lastY = 0;
    /**
     * The value -1 in layoutChange_left/top means no dragged position is saved, which lets resume
     * and portrait restore fall back to other values.
     */
    private int portrait_left = 0, portrait_top = 0, layoutChange_left = -1, layoutChange_top = -1;//竖屏前的x、y（带着做一个差量还原竖屏）;PPT直播拖拽view后的x、y
    /**
     * Stored on each touch passed through onPPTLiveTranTouchEvent.
     */
    private int tranLayoutWidth = 0;//当前PPT直播tran母布局宽
    private int surfaceWidth = 0, surfaceHeight = 0;//当前surface宽高
    /**
     * True while the current touch came from onPPTLiveTranTouchEvent; it also allows controller
     * toggling and blocks dragging.
     */
    private boolean mIsTranGesture = false;// 是否是无码流视频的手势
    /**
     * When false, touches are not consumed and can at most toggle the media controls.
     */
    private boolean mNeedGesture = false;//是否支持屏幕手势
    private GestureDetector mGestureDetector = null;//滑动屏幕的手势监听器

    /**
     * 0 means idle and allows dragging, 7 blocks dragging while the parent is resized, and 1 to 6
     * select which gesture-end callback fires on release.
     */
    private int eventType = 0;//用于拖拽view事件

    /**
     * True outside PPT playback, for touches from the tran layer, or when the PPT view reports it
     * can move.
     */
    @Override
    public boolean canShowControllerToPPTPlayback() {
        return !isPPTPlayback || mIsTranGesture || isPPTViewCanMove();
    }

    /**
     * In small-window mode the PPT view handles the change itself. In half-screen mode the current
     * margins are saved and the parent is pinned to the top-right corner of the grandparent.
     */
    @Override
    public void PPTLiveLayoutChange() {
        if (!isPPTPlayback) {
            return;
        }

        if (isPPTViewCanMove()) {//小窗模式
            if (null != pptInnerDrawView) pptInnerDrawView.videoViewPPTLiveLayoutChange();
        } else {//半屏模式
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = null;
                    // The cast depends on the grandparent, because a child's LayoutParams class is
                    // set by the container that holds it.
                    if (getParent().getParent() instanceof RelativeLayout) {
                        params = (RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else if (getParent().getParent() instanceof LinearLayout) {
                        params = (LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else if (getParent().getParent() instanceof FrameLayout) {
                        params = (FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else {
                        return;
                    }

                    // Saved before the margins are overwritten so that PPTLiveLayoutResume can put
                    // the parent back.
                    layoutChange_left = params.leftMargin;
                    layoutChange_top = params.topMargin;
                    if (null != pptInnerDrawView) {
                        pptInnerDrawView.setLayoutChange_left(layoutChange_left);
                        pptInnerDrawView.setLayoutChange_top(layoutChange_top);
                    }

                    params.topMargin = 0;
                    // Example: grandparent measured width 1080 and parent width 360 give
                    // leftMargin 720, so the right edges line up.
                    params.leftMargin = ((View) getParent().getParent()).getMeasuredWidth() - params.width;

                    ((View) getParent()).setLayoutParams(params);

                }
            });
        }
    }

    /**
     * Reverses PPTLiveLayoutChange. It restores the saved margins, clamped so the parent stays
     * inside its grandparent, and then clears the saved values.
     */
    @Override
    public void PPTLiveLayoutResume() {
        if (!isPPTPlayback) {
            return;
        }

        if (isPPTViewCanMove()) {//小窗模式
            if (null != pptInnerDrawView) pptInnerDrawView.videoViewPPTLiveLayoutResume();
        } else {//半屏模式
            // Values held by pptInnerDrawView replace the local copies, so a position saved there
            // wins.
            if (null != pptInnerDrawView) {
                layoutChange_left = pptInnerDrawView.getLayoutChange_left();
                layoutChange_top = pptInnerDrawView.getLayoutChange_top();
            }

            // Either value still at -1 means nothing was saved, and no layout change is posted.
            if (layoutChange_top > -1 && layoutChange_left > -1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.MarginLayoutParams params = null;
                        if (getParent().getParent() instanceof RelativeLayout) {
                            params = (RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                        } else if (getParent().getParent() instanceof LinearLayout) {
                            params = (LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                        } else if (getParent().getParent() instanceof FrameLayout) {
                            params = (FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                        } else {
                            return;
                        }

                        // Example: saved top 900, grandparent height 1000 and parent height 200
                        // give min(900, 800) = 800, which keeps the bottom edge inside.
                        params.topMargin = Math.min(layoutChange_top, ((View) getParent().getParent()).getMeasuredHeight() - params.height);
                        params.leftMargin = Math.min(layoutChange_left, ((View) getParent().getParent()).getMeasuredWidth() - params.width);

                        ((View) getParent()).setLayoutParams(params);

                        // Reset to -1 so a second resume without a new change does nothing.
                        layoutChange_left = -1;
                        layoutChange_top = -1;
                        if (null != pptInnerDrawView) {
                            pptInnerDrawView.setLayoutChange_left(layoutChange_left);
                            pptInnerDrawView.setLayoutChange_top(layoutChange_top);
                        }

                    }
                });
            }
        }
    }

    /**
     * Only in PPT half-screen mode. Portrait restores the saved position; landscape saves the
     * current position and pins the parent to the top-right corner.
     */
    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPPTPlayback && !isPPTViewCanMove()) {//PPT直播半屏模式
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = null;
                    if (getParent().getParent() instanceof RelativeLayout) {
                        params = (RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else if (getParent().getParent() instanceof LinearLayout) {
                        params = (LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else if (getParent().getParent() instanceof FrameLayout) {
                        params = (FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams();
                    } else {
                        return;
                    }
                    int parentLayoutHeight = ((View) getParent().getParent()).getMeasuredHeight();
                    int parentLayoutWidth = ((View) getParent().getParent()).getMeasuredWidth();
                    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏显示
                        //还原
                        if (null != pptInnerDrawView) {
                            layoutChange_left = pptInnerDrawView.getLayoutChange_left();
                            layoutChange_top = pptInnerDrawView.getLayoutChange_top();
                            portrait_left = pptInnerDrawView.getPortrait_left();
                            portrait_top = pptInnerDrawView.getPortrait_top();
                        }
                        // The height bound uses the larger parent dimension and the width bound
                        // the smaller, so the clamp assumes portrait proportions whichever
                        // orientation the measured sizes still show. Example: measured 1920x1080,
                        // params 360x200, saved left 900 gives leftMargin min(900, 1080-360) =
                        // 720.
                        params.topMargin = Math.min(layoutChange_top > -1 ? layoutChange_top : portrait_top, Math.max(parentLayoutHeight, parentLayoutWidth) - params.height);
                        params.leftMargin = Math.min(layoutChange_left > -1 ? layoutChange_left : portrait_left, Math.min(parentLayoutHeight, parentLayoutWidth) - params.width);

                        ((View) getParent()).setLayoutParams(params);
                    } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏显示
                        // The current margins become the portrait position that the next portrait
                        // change will restore when no dragged position is saved.
                        portrait_left = params.leftMargin;
                        portrait_top = params.topMargin;
                        if (null != pptInnerDrawView) {
                            pptInnerDrawView.setPortrait_left(portrait_left);
                            pptInnerDrawView.setPortrait_top(portrait_top);
                        }
                        params.topMargin = 0;
                        // Example: parent measured 1080x1920 and width 360 give leftMargin
                        // 1920-360 = 1560, the right edge of the landscape width.
                        params.leftMargin = Math.max(parentLayoutHeight, parentLayoutWidth) - params.width;
                        ((View) getParent()).setLayoutParams(params);
                    }
                }
            });
        }
    }

    /**
     * Prepares the view for a new play: it clears the canvas flag, saves marquee items, registers
     * the surface size callback once and, for PPT playback, sets up measure-driven resizing.
     */
    private void initSetting(boolean isPPTPlayback) {
        this.isPPTPlayback = isPPTPlayback;

        super.clearCanvasInStart(false);

        // Items are copied before removal so callOnPreparedListener can add the same set back once
        // playback is ready.
        if (null != marqueeView && null != marqueeView.getAllItem() && marqueeView.getAllItem().size() > 0) {
            marqueeItems = marqueeView.copyAllItem();
            marqueeView.runOnUiRemoveAllItem();
        }

        // If no render view exists yet, the callback is built but not registered, and later calls
        // skip registration because the field is no longer null.
        if (mIRenderCallback == null) {
            mIRenderCallback = new IRenderView.IRenderCallback() {
                @Override
                public void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder holder, int width, int height) {
                }

                @Override
                public void onSurfaceChanged(@NonNull IRenderView.ISurfaceHolder holder, int format, int width, int height) {
                    surfaceWidth = width;
                    surfaceHeight = height;
                }

                @Override
                public void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder holder) {
                }
            };
            if (getRenderView() != null) {
                getRenderView().addRenderCallback(mIRenderCallback);
            }
        }

        if (isPPTPlayback) {
            initPPTLiveSetting();
        }
    }

    /**
     * 初始化PPT直播相关的配置
     */
    private void initPPTLiveSetting() {
        // Resets the measure state so a new PPT play starts recording minimum sizes again.
        mMeasureCount = 0;
        isPPTResume = false;

        clearCanvasInStart(true);

        if (getRenderView() != null) {
            // Example: min recorded 640x360; after resume the first measure only counts, a second
            // measure of 800x450 exceeds the min and is skipped, and the third is applied whatever
            // its size. Either applying branch unregisters the callback so later measures do
            // nothing.
            getRenderView().setMeasureCallback(new IRenderView.IMeasureCallback() {
                @Override
                public void onMeasure(int width, int height) {
                    if (!isPPTResume) {
                        mMinMeasureWidth = width;
                        mMinMeasureHeight = height;
                    } else {
                        if (++mMeasureCount == 2) {
                            if (width <= mMinMeasureWidth && height <= mMinMeasureHeight) {
                                if (getRenderView() != null) {
                                    getRenderView().setMeasureCallback(null);
                                }
                                setParentLayoutParams(width, height);
                            }
                        } else if (mMeasureCount == 3) {
                            if (getRenderView() != null) {
                                getRenderView().setMeasureCallback(null);
                            }
                            setParentLayoutParams(width, height);
                        }
                    }
                }
            });
        }

        cleanSurfaceHolderCanvas();
    }

    /**
     * 设置父view的布局参数，边距不超出其父布局
     */
    private void setParentLayoutParams(final int width, final int height) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = null;
                if (getParent().getParent() instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(width, height);
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = ((RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams()).leftMargin;
                    ((RelativeLayout.LayoutParams) layoutParams).topMargin = ((RelativeLayout.LayoutParams) ((View) getParent()).getLayoutParams()).topMargin;
                } else if (getParent().getParent() instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(width, height);
                    ((LinearLayout.LayoutParams) layoutParams).leftMargin = ((LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams()).leftMargin;
                    ((LinearLayout.LayoutParams) layoutParams).topMargin = ((LinearLayout.LayoutParams) ((View) getParent()).getLayoutParams()).topMargin;
                } else if (getParent().getParent() instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(width, height);
                    ((FrameLayout.LayoutParams) layoutParams).leftMargin = ((FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams()).leftMargin;
                    ((FrameLayout.LayoutParams) layoutParams).topMargin = ((FrameLayout.LayoutParams) ((View) getParent()).getLayoutParams()).topMargin;
                } else {
                    return;
                }

                int parentLayoutWidth = ((View) getParent().getParent()).getMeasuredWidth();
                int parentLayoutHeight = ((View) getParent().getParent()).getMeasuredHeight();

                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = (((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + width) > parentLayoutWidth ? (parentLayoutWidth - width) : ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (((ViewGroup.MarginLayoutParams) layoutParams).topMargin + height) > parentLayoutHeight ? (parentLayoutHeight - height) : ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;

                // 改变view的宽高期间不处理拖拽，布局完成后恢复
                eventType = 7;//changeSize
                ((View) getParent()).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Runs on the first layout after the new params and then removes itself,
                        // so dragging is blocked for one layout pass only.
                        eventType = 0;
                        ((View) getParent()).removeOnLayoutChangeListener(this);
                    }
                });

                ((View) getParent()).setLayoutParams(layoutParams);

                // Told only after the new params are set, so the PPT view sees the final size.
                if (null != pptInnerDrawView) pptInnerDrawView.videoViewMeasureFinish();
            }
        });
    }


    @Override
    public void setMarqueeView(PolyvMarqueeView marqueeView, PolyvMarqueeItem marqueeItem) {
        this.marqueeView = marqueeView;
        this.marqueeItem = marqueeItem;
    }

    @Override
    public void setOpenMarquee(boolean openMarquee) {
        isOpenMarquee = openMarquee;
    }

    /**
     * Shared by both public touch entry points. With gestures on, it feeds the detector, drags the
     * parent in PPT half-screen mode, fires a pending gesture-end callback on release, and
     * consumes the event.
     */
    private boolean onTouchEvent(MotionEvent event, boolean isPPTTran) {
        mIsTranGesture = isPPTTran;
        if (mNeedGesture) {
            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(event);
            }
            // Dragging needs PPT playback, a touch not from the tran layer, and a view that is not
            // in movable small-window mode.
            if (isPPTPlayback && !mIsTranGesture && !isPPTViewCanMove()) {//当前手势不是无码流的，并且不是小窗模式，才能拖拽view
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getX();
                    lastY = event.getY();
                }
                // Only moves with eventType 0 drag, so a pending gesture or a resize (7)
                // suppresses movement.
                if (event.getAction() == MotionEvent.ACTION_MOVE && eventType == 0) {
                    float x = event.getX();
                    float y = event.getY();

                    // Coordinates are relative to this view and lastX is kept from the down event;
                    // as the parent follows the finger, dx is the offset still to move.
                    int dx = (int) (x - lastX);
                    int dy = (int) (y - lastY);
                    ViewGroup.MarginLayoutParams params = null;
                    View currentView = (View) getParent();
                    int left = currentView.getLeft() + dx;
                    int top = currentView.getTop() + dy;
                    int right = currentView.getRight();
                    int bottom = currentView.getBottom();
                    int parentLayoutWidth = ((View) currentView.getParent()).getMeasuredWidth();
                    int parentLayoutHeight = ((View) currentView.getParent()).getMeasuredHeight();
                    // Each clamp applies only in the direction of motion, so a view already past
                    // an edge is not pulled back when moving away from it.
                    if (dx < 0 && left < 0) {
                        left = 0;
                    }
                    if (dy < 0 && top < 0) {
                        top = 0;
                    }
                    // Example: grandparent width 1080, right edge 1000 and dx 120 give 1120 >
                    // 1080, so left moves by only 80.
                    if (dx > 0 && right + dx > parentLayoutWidth) {
                        left = currentView.getLeft() + (parentLayoutWidth - currentView.getRight());
                    }
                    if (dy > 0 && bottom + dy > parentLayoutHeight) {
                        top = currentView.getTop() + (parentLayoutHeight - currentView.getBottom());
                    }
                    if (getParent().getParent() instanceof RelativeLayout) {
                        params = (RelativeLayout.LayoutParams) currentView.getLayoutParams();
                        ((RelativeLayout.LayoutParams) params).leftMargin = left;
                        ((RelativeLayout.LayoutParams) params).topMargin = top;
                        currentView.setLayoutParams(params);

                    } else if (getParent().getParent() instanceof LinearLayout) {
                        params = (LinearLayout.LayoutParams) currentView.getLayoutParams();
                        ((LinearLayout.LayoutParams) params).leftMargin = left;
                        ((LinearLayout.LayoutParams) params).topMargin = top;
                        currentView.setLayoutParams(params);
                    } else if (getParent().getParent() instanceof FrameLayout) {
                        params = (FrameLayout.LayoutParams) currentView.getLayoutParams();
                        ((FrameLayout.LayoutParams) params).leftMargin = left;
                        ((FrameLayout.LayoutParams) params).topMargin = top;
                        currentView.setLayoutParams(params);
                    }
                }
            }

            // Release or cancel ends the gesture, and the saved eventType chooses which end
            // callback fires.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                switch (eventType) {
                    case 1:
                        callOnGestureRightDownListener(false, true);
                        break;
                    case 2:
                        callOnGestureRightUpListener(false, true);
                        break;
                    case 3:
                        callOnGestureLeftDownListener(false, true);
                        break;
                    case 4:
                        callOnGestureLeftUpListener(false, true);
                        break;
                    case 5:
                        callOnGestureSwipeLeftListener(false, 1, true);
                        break;
                    case 6:
                        callOnGestureSwipeRightListener(false, 1, true);
                        break;
                    default:
                        break;
                }

                // 清除手势坐标信息、事件类型项
                lastX = lastY = 0;
                eventType = 0;
            }
            // Returning true consumes the whole touch sequence whenever gestures are enabled.
            return true;
        } else if ((isInPlaybackState() || (isExceptionCompleted() && mMediaController != null)) && (!isPPTPlayback || mIsTranGesture)) {
            toggleMediaControlsVisiblity();
            return false;
        } else {
            return false;
        }
    }

    /**
     * Resets coordinates and eventType only when a gesture is pending; an idle state is left as
     * is.
     */
    @Deprecated
    @Override
    public void clearGestureInfo() {
        if (eventType != 0) {
            lastX = lastY = 0;
            eventType = 0;
        }
    }

    /**
     * Records the tran layout width and handles the touch as a tran-layer gesture, which blocks
     * dragging but allows controller toggling.
     */
    @Override
    public boolean onPPTLiveTranTouchEvent(MotionEvent event, int tranWidth) {
        tranLayoutWidth = tranWidth;
        return onTouchEvent(event, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return onTouchEvent(event, false);
    }

    /**
     * After the base listener runs, resumes the PPT view and adds marquee items: the saved set
     * once if present, otherwise the single configured item.
     */
    @Override
    protected void callOnPreparedListener(IMediaPlayer iMediaPlayer) {
        super.callOnPreparedListener(iMediaPlayer);
        PPTViewResume(true);

        if (isOpenMarquee && null != marqueeView) {
            if (null != marqueeItems) {
                for (PolyvMarqueeItem item : marqueeItems) {
                    marqueeView.addItem(item);
                }
                marqueeItems = null;
            } else {
                marqueeView.addItem(marqueeItem);
            }
        }
    }

    /**
     * Each shorter overload fills a missing argument with null and delegates to the next one.
     */
    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String videoType) {
        callOnVideoPlayErrorListener(reason, vid, videoType, null);
    }

    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String videoType, List<String> fileList) {
        callOnVideoPlayErrorListener(reason, vid, videoType, fileList, null);
    }

    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String videoType, List<String> timeLinePointList, List<String> timeLineTypeList) {
        // A missing bit rate defaults to PolyvBitRate.ziDong's number.
        callOnVideoPlayErrorListener(reason, vid, videoType, PolyvBitRate.ziDong.getNum(), timeLinePointList, timeLineTypeList, null);
    }

    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String videoType, int bitRate, List<String> timeLinePointList, List<String> timeLineTypeList, List<LogAttachment> extraList) {
        // Wraps the playback details in a statistics record tagged "playError", with the reason
        // code as text.
        callOnVideoPlayErrorListener(reason,
                new PolyvStatisticsVideoPlay(vid, videoType, bitRate, "playError", String.valueOf(reason)),
                timeLinePointList, timeLineTypeList, extraList);
    }

    @Override
    protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, @NonNull PolyvStatisticsBase polyvStatisticsBase, List<String> timeLinePointList, List<String> timeLineTypeList, List<LogAttachment> extraList) {
        // Every play-error path ends here, so the PPT view is paused after the base listener has
        // been notified.
        super.callOnVideoPlayErrorListener(reason, polyvStatisticsBase, timeLinePointList, timeLineTypeList, extraList);
        PPTViewPause();
    }

    @Override
    protected void callOnErrorListener(IMediaPlayer iMediaPlayer, int oldWhat, int extra, final String errorStr, String errorCode) {
        // Adds a null break-point list and delegates to the longer overload.
        callOnErrorListener(iMediaPlayer, oldWhat, extra, errorStr, errorCode, null);
    }

    @Override
    protected void callOnErrorListener(IMediaPlayer iMediaPlayer, int oldWhat, int extra, final String errorStr, String errorCode, List<String> breakPointList) {
        // Adds a final null argument and delegates to the overload with one more parameter.
        callOnErrorListener(iMediaPlayer, oldWhat, extra, errorStr, errorCode, breakPointList, null);
    }
}
