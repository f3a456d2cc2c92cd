/*
 * Hosts an ijk-based child player view and wires its callbacks into playback statistics, buffering
 * and timeout handling, and gesture events. Construction adds the child view, creates the polling,
 * subtitle and question helpers, then calls init to set up the gesture detector. When the player
 * is prepared, the remaining player listeners are attached and loading time is reported once.
 * Polling then starts for online or local play, and subtitle and question helpers are notified.
 * Info, seek and error callbacks share flags such as isSeeking, isBuffering and isSendBuffer, so
 * the order of seek completion and buffering end decides what is reported.
 */
package com.easefun.polyvsdk.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.question.PolyvQuestion;
import com.easefun.polyvsdk.srt.PolyvSRTHandler;
import com.easefun.polyvsdk.util.PolyvScreenTool;
import com.easefun.polyvsdk.video.listener.internal.PlayerInfoListener;
import com.easefun.polyvsdk.video.listener.internal.PlayerPreparedListener;
import com.easefun.polyvsdk.video.listener.internal.PolyvPlayListener;
import com.easefun.polyvsdk.video.listener.internal.PolyvPreloadDelayPlayListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
	// <editor-fold defaultstate="collapsed" desc="主要变量">
	private boolean isVidChanged = true;
	private PolyvBaseMediaController mMediaController = null;
	//进度条相关
	private int mCurrentBufferPercentage = 0;
	/**
	 * Set true on info 701 and false on info 702.
	 */
	private boolean isBuffering = false;
	//卡顿次数
	private int bufferTimeoutTimes;
	//卡顿超时秒数
	private int bufferTimeoutSecond = 15;
	//统计相关
	private long startLoaderTime = 0;
	/**
	 * Once set, onPrepared sends no further loading report for this view.
	 */
	private boolean isSendLoading = false;
	/**
	 * Set by seek completion and consumed by the next buffering end, so buffering caused by a seek
	 * is not reported as a stall.
	 */
	private boolean isSeeking = false;
	/**
	 * Once set, buffering ends send no further buffer report.
	 */
	private boolean isSendBuffer = false;
	private long bufferStartTime = 0;
	private boolean enableLocalViewLog;

	/**
	 * Only values above zero are applied in onPrepared, so -1 means no pending speed.
	 */
	private float mSpeedWhenPrepared = -1;
	private PlayErrorInfo onErrorVar = null;
	private boolean isExceptionCompleted = false;
	private String playId = "";
	private String videoId = "";
	private PolyvBitRate bitRate = PolyvBitRate.ziDong;
	//本次播放类型
	private PlayType playType = PlayType.IDLE;
	private PolyvVideoVO video = null;
	private String currentPlayPath;

	private final ExecutorService executorService;
	private final PlayPolling playPolling;
	private final PolyvSRTHandler polyvSRT;
	private final PolyvQuestion polyvQuestion;
	private final Context mContext;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="PPT相关变量">
	private boolean isPPTPlayback;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="播放器 listener">
	// 准备完成：注册播放器回调、统计加载时间并开始轮询
	private final PlayerPreparedListener mPreparedListener = new PlayerPreparedListener() {
		// Held by the prepared listener and fired after the prepared callbacks run.
		private PolyvPreloadDelayPlayListener preloadDelayPlayListener = null;

		@Override
		public void setOnPreloadDelayPlayListener(@Nullable PolyvPreloadDelayPlayListener listener) {
			preloadDelayPlayListener = listener;
		}

		@Override
		public void onPrepared(IMediaPlayer mp) {
			// Seek, size and buffering listeners are attached here, so they only take effect once
			// preparation succeeds.
			PolyvVideoView.super.getMediaPlayer().setOnSeekCompleteListener(mSeekCompleteListener);
			PolyvVideoView.super.getMediaPlayer().setOnVideoSizeChangedListener(mVideoSizeChangedListener);
			PolyvVideoView.super.getMediaPlayer().setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(IMediaPlayer mp, int percent) {
					mCurrentBufferPercentage = percent;
					PolyvVideoView.this.callOnBufferingUpdateListener(mp, percent);
				}
			});
			// Read back from the prepared player, so it reflects the source actually opened.
			currentPlayPath = PolyvVideoView.super.getMediaPlayer().getDataSource();
			startGetCurrentPositionTask();
			// Stops the countdown keyed 12 now that preparation has finished.
			stopTimeoutCountdown(12);
			onErrorVar = null;
			isExceptionCompleted = false;
			if (playType == PlayType.ONLINE_PLAY) {
				if (!isSendLoading) {
					isSendLoading = true;
					// The elapsed milliseconds since startLoaderTime are cast to int; for example,
					// a start of 1000 and a current time of 3500 report 2500.
					int loadingTime = (int) (System.currentTimeMillis() - startLoaderTime);
					String dataSource = mp == null ? "" : mp.getDataSource();
					PolyvQOSAnalytics.loading(playId, videoId, loadingTime, "", "",
							PolyvQOSAnalytics.getQOSAnalyticsParam(), dataSource);
				}
				// The provider reads the playId field on each call, so a playId changed later is
				// still seen by the poller.
				playPolling.startPolling(PolyvVideoView.this, getViewLogParam1(), getViewLogParam2(),
						getViewLogParam3(), getViewLogParam4(), getViewLogParam5(), new PlayPolling.PlayIdProvider() {
							@Override
							@NonNull
							public String getPlayId() {
								return playId;
							}
						});
			} else if (playType == PlayType.LOCAL_PLAY) {
				// Local play polls with the same parameters and also passes enableLocalViewLog;
				// any other play type starts no polling.
				playPolling.startLocalPolling(PolyvVideoView.this, getViewLogParam1(), getViewLogParam2(),
						getViewLogParam3(), getViewLogParam4(), getViewLogParam5(), new PlayPolling.PlayIdProvider() {
							@Override
							@NonNull
							public String getPlayId() {
								return playId;
							}
						}, enableLocalViewLog);
			}
			isVidChanged = false;
			playPolling.setVidChanged(isVidChanged);
			setPPTLiveViewVisibility(View.VISIBLE);
			setPlayerBufferingViewVisibility(View.GONE);
			if (mMediaController != null) {
				mMediaController.setViewBitRate(videoId, bitRate.getNum());
			}
			// Reapplies a speed requested before preparation, because it could not be set on the
			// player earlier.
			if (mSpeedWhenPrepared > 0) {
				setSpeed(mSpeedWhenPrepared);
			}
			PolyvVideoView.this.callOnPreparedListener(mp);
			// The field is copied into a local so the null check and the call use the same
			// listener.
			PolyvPreloadDelayPlayListener listener = preloadDelayPlayListener;
			if (listener != null) {
				listener.onPlay();
			}
			if (polyvQuestion != null) {
				polyvQuestion.executeQuestionOut();
			}
			if (polyvSRT != null) {
				polyvSRT.onPrepared();
			}
		}
	};

	private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(IMediaPlayer mp, int what, int extra) {
			// Pending timeout countdowns are cleared first, so none can fire after the error has
			// been reported.
			removeAllTimeoutCountdown();
			playError(mp, what, extra, video, playId, videoId, false);
			// Returning true marks the error as handled by this listener.
			return true;
		}
	};

	// 播放信息：开始播放、缓冲开始、缓冲结束
	private final PlayerInfoListener mInfoListener = new PlayerInfoListener() {
		private PolyvPlayListener playListener = null;

		@Override
		public void callbackPlayListener(@Nullable PolyvPlayListener listener) {
			playListener = listener;
		}

		@Override
		public boolean onInfo(IMediaPlayer mp, int what, int extra) {
			// Every info event is forwarded to outside listeners before any internal handling.
			PolyvVideoView.this.callOnInfoListener(mp, what, extra);
			Log.i("PolyvVideoView", "info listener what is " + String.valueOf(what));
			// Internal handling is skipped when no media player exists.
			if (PolyvVideoView.super.getMediaPlayer() != null) {
				// An info code of 10004 calls the registered play listener if there is one;
				// otherwise it falls back to the play/pause callback.
				if (what == 10004) {
					PolyvPlayListener listener = playListener;
					if (listener != null) {
						listener.onPlay();
					} else {
						PolyvVideoView.this.callOnPlayPauseListenerPlay();
					}
				} else if (what == 701) {
					// 缓冲开始
					bufferTimeoutTimes = 0;
					// Each buffering start resets the stall counter and restarts the countdown
					// keyed 13, using bufferTimeoutSecond (15 by default).
					startTimeoutCountdown(13, bufferTimeoutSecond);
					PPTViewPause();
					setPlayerBufferingViewVisibility(View.VISIBLE);
					isBuffering = true;
					bufferStartTime = System.currentTimeMillis();
				} else if (what == 702) {
					// 缓冲结束
					stopTimeoutCountdown(13);
					PPTViewResume();
					isBuffering = false;
					// Seek, then buffering start, then buffering end only clears isSeeking; the
					// report below is reached only for buffering that did not follow a seek.
					if (isSeeking) {
						isSeeking = false;
					} else if (playType == PlayType.ONLINE_PLAY && !isSendBuffer) {
						isSendBuffer = true;
						// Measured from the buffering start at 701; for example, a start at 5000
						// and an end at 5800 report 800 ms.
						int bufferTime = (int) (System.currentTimeMillis() - bufferStartTime);
						String dataSource = mp == null ? "" : mp.getDataSource();
						PolyvQOSAnalytics.buffer(playId, videoId, bufferTime, "", "",
								PolyvQOSAnalytics.getQOSAnalyticsParam(), dataSource);
					}
					setPlayerBufferingViewVisibility(View.GONE);
				}
			}
			// Always returns true, including when no media player exists.
			return true;
		}
	};

	private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
		@Override
		public void onSeekComplete(IMediaPlayer mp) {
			if (video == null) {
				Log.i("PolyvVideoView", mp.getCurrentPosition() + "/" + mp.getDuration());
			} else {
				Log.i("PolyvVideoView", mp.getCurrentPosition() + "/" + video.getDuration2Millisecond());
			}
			// Raised here so that the next buffering end is treated as seek buffering.
			isSeeking = true;
			PolyvVideoView.this.callOnSeekCompleteListener(mp);
			// Questions are rechecked after every seek, because the playback position has jumped.
			if (polyvQuestion != null) {
				polyvQuestion.executeQuestionOut();
			}
		}
	};

	private final IMediaPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
			PolyvVideoView.this.callOnVideoSizeChangedListener(mp, width, height, sarNum, sarDen);
		}
	};
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="初始化view">
	public PolyvVideoView(Context context) {
		// Both shorter constructors chain to the three-argument form with a null attribute set and
		// style 0.
		this(context, null);
	}

	public PolyvVideoView(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PolyvVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The real player view is a child of this view and is bound back to it before being added.
		PolyvIjkVideoView polyvIjkVideoView = new PolyvIjkVideoView(context, attrs, defStyle);
		polyvIjkVideoView.bindVideoView(this);
		addView(polyvIjkVideoView);
		mContext = context;
		// A single worker thread runs the tasks submitted to this view one at a time.
		executorService = Executors.newSingleThreadExecutor();
		playPolling = new PlayPolling();
		polyvSRT = new PolyvSRTHandler(this);
		polyvQuestion = new PolyvQuestion(this, context);

		// Runs last, because init uses mContext, which must already be assigned.
		init(polyvIjkVideoView);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		PolyvIjkVideoView polyvIjkVideoView = new PolyvIjkVideoView(context, attrs, defStyleAttr, defStyleRes);
		polyvIjkVideoView.bindVideoView(this);
		addView(polyvIjkVideoView);
		mContext = context;
		executorService = Executors.newSingleThreadExecutor();
		playPolling = new PlayPolling();
		polyvSRT = new PolyvSRTHandler(this);
		polyvQuestion = new PolyvQuestion(this, context);

		init(polyvIjkVideoView);
	}

	private void init(IPolyvIjkVideoView polyvIjkVideoView) {
		polyvIjkVideoView.setIjkLogLevel(4);
		initIPolyvIjkVideoView(polyvIjkVideoView);

		PolyvVideoUtil.initPlayerSOLib();

		// Every callback returns false; single and double taps reset eventType, so a new scroll
		// starts with no gesture type.
		mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {

				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				callOnGestureClickListener(true, true);
				eventType = 0;
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				callOnGestureDoubleClickListener();
				eventType = 0;
				return false;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Either event may be null, and then the scroll is ignored.
				if (e1 == null || e2 == null) {
					return false;
				}
				// During PPT playback a scroll is ignored unless a transform gesture is active or
				// the PPT view can move.
				if (isPPTPlayback && !mIsTranGesture && !isPPTViewCanMove()) {
					return false;
				}
				// 点击边缘屏幕的距离不生效（系统的通知栏和导航键不影响手势的触发）
				if (eventType == 0 && e1.getRawY() <= PolyvScreenTool.getStatusBarHeight(mContext)) {
					return false;
				}
				// e1.getX() + 虚拟导航栏高度 >= 屏幕宽度不生效
				if (eventType == 0 && PolyvScreenTool.hasVirtualNavigationBar(mContext) &&
						mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					// For landscape with a virtual navigation bar, a fresh scroll that starts
					// within the bar's width of the right screen edge is ignored; this check
					// applies only when the context is an Activity.
					if (mContext instanceof Activity) {
						if (e1.getX() + PolyvScreenTool.getNavigationBarHeight(mContext)
								>= PolyvScreenTool.getDisplayWH((Activity) mContext)[0]) {
							return false;
						}
					}
				}
				// 记录手势起点
				if (lastX == 0 || lastY == 0) {
					// A zero coordinate counts as unset, so the first scroll event of a gesture
					// records its start point.
					lastX = e1.getX();
					lastY = e1.getY();
				}

				int videoWidth, videoHeight;
				// PPT playback measures against the parent width, or against tranLayoutWidth when
				// the PPT view cannot move; the height always comes from the parent.
				if (isPPTPlayback) {
					if (isPPTViewCanMove()) {
						videoWidth = ((View) getParent()).getMeasuredWidth();
					} else {
						videoWidth = tranLayoutWidth;
					}
				} else {
					videoWidth = getMeasuredWidth();
				}
				videoHeight = ((ViewGroup) getParent()).getMeasuredHeight();
				final int midVideoWidth = videoWidth / 2;

				float offsetX = Math.abs(lastX - e2.getX());
				// Thresholds are 5% of height and 1% of width; for example, a 1000x600 view needs
				// 30 px vertically or 10 px horizontally, and a 45 px horizontal offset gives a
				// count of 4.
				final double VERTICALGESTUREOFF = videoHeight * 0.05;
				final double HORIZONTALGESTUREOFF = videoWidth * 0.01;
				//检测是否满足了偏移量
				boolean isVertical = Math.abs(lastY - e2.getY()) > VERTICALGESTUREOFF;
				boolean isHorizontal = offsetX > HORIZONTALGESTUREOFF;
				// The count is at least 1, even when the offset is below one threshold step.
				int count = Math.max(1, (int) (offsetX / HORIZONTALGESTUREOFF));
				//角度横纵向滑动
				double angle = distanceY / Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
				if (Math.abs(angle) > Math.PI / 4 && isVertical) {
					// Once eventType is 1 or 2, the right-side branch keeps being taken even if
					// the finger crosses the middle, so a vertical gesture stays on the side where
					// it started.
					if ((lastX > midVideoWidth && (eventType == 0 || eventType == 2 || eventType == 1)) || (lastX <= midVideoWidth && (eventType == 2 || eventType == 1))) {
						if (lastY > e2.getY()) {
							eventType = 2;
							callOnGestureRightUpListener(true, false);
						} else {
							eventType = 1;
							callOnGestureRightDownListener(true, false);
						}
					} else if ((lastX <= midVideoWidth && (eventType == 0 || eventType == 4 || eventType == 3)) || (lastX > midVideoWidth && (eventType == 4 || eventType == 3))) {
						if (lastY > e2.getY()) {
							eventType = 4;
							callOnGestureLeftUpListener(true,false);
						} else {
							eventType = 3;
							callOnGestureLeftDownListener(true,false);
						}
					}
					// The reference point moves only when a threshold was passed, so small moves
					// add up until they pass it.
					lastX = e2.getX();
					lastY = e2.getY();
				} else if (Math.abs(angle) <= Math.PI / 4 && isHorizontal){
					// A swipe starts only from no gesture or a previous swipe, so a vertical
					// gesture in progress never turns into a seek swipe.
					if (eventType == 0 || eventType == 5 || eventType == 6) {
						if (lastX > e2.getX()) {
							eventType = 5;
							callOnGestureSwipeLeftListener(true,count,false);
						} else {
							eventType = 6;
							callOnGestureSwipeRightListener(true,count,false);
						}
					}
					lastX = e2.getX();
					lastY = e2.getY();
				}
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			                       float velocityY) {
				return false;
			}
		});
	}

	/**
	 * Assigned in init; it stays null until then.
	 */
	private GestureDetector mGestureDetector = null;
	private boolean mNeedGesture = false;
	/**
	 * Zero means no gesture start has been recorded yet.
	 */
	private float lastX = 0, lastY = 0;
	/**
	 * Keeps one gesture type per gesture, so later scroll events stay in the same category.
	 */
	private int eventType = 0;//0无，1右侧下滑，2右侧上滑，3左侧下滑，4左侧上滑，5左滑，6右滑
	/**
	 * Used as the gesture width during PPT playback when the PPT view cannot move.
	 */
	private int tranLayoutWidth = 0;
	private boolean mIsTranGesture = false;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="player 相关获取方法">
	/**
	 * 开始获取当前播放位置的定时任务
	 */
	public void startGetCurrentPositionTask() {

		// Nothing is scheduled unless both the handler and a position listener exist.
		if (handler == null || onGetCurrentPositionListener == null) {
			return;
		}
		// Removing the pending message first keeps at most one position message queued, so
		// repeated calls do not speed up the polling.
		handler.removeMessages(15);
		handler.sendEmptyMessage(15);
	}

	/**
	 * 停止获取当前播放位置的定时任务
	 */
	public void stopGetCurrentPositionTask() {
		if (handler == null) {
			return;
		}

		// Removing the queued message stops the position updates; without a handler there is
		// nothing to remove.
		handler.removeMessages(15);
	}
	// </editor-fold>
}
