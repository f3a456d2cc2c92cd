/*
 * Stores one externally supplied listener per player event kind and dispatches each event to it on
 * the Android main thread through a Handler bound to the main looper. Subclasses report player
 * events by calling the protected callOn methods. Where an event has two listener interfaces, the
 * one without the media player argument is queued first, so it runs first. Play errors and player
 * errors also hand statistics and log file lists to PolyvLogFile, whether or not any listener is
 * set. clearListener drops every listener, and destroyHandler discards queued callbacks and the
 * handler itself.
 */
package com.easefun.polyvsdk.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnBufferingUpdateListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnBufferingUpdateListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnExceptionCompletedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetVideoJsonTimeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPPTStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsBase;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsVideoPlay;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 这个类包含所有的videoview的监听事件<br>
 */
public abstract class PolyvVideoViewListenerEvent extends PolyvBaseVideoView implements IPolyvVideoViewListenerEvent {
	// <editor-fold defaultstate="collapsed" desc="变量">
	private Handler handler = new Handler(Looper.getMainLooper());
	
	// 对外的监听器，当播放器发生指定情况时callback使用者设置的监听器
	private IPolyvOnBufferingUpdateListener onBufferingUpdateListener = null;
	/**
	 * The "2" variants are separate fields with their own setters, so an event can reach both
	 * interface versions at once; setting one never clears the other.
	 */
	private IPolyvOnBufferingUpdateListener2 onBufferingUpdateListener2 = null;
	private IPolyvOnPlayPauseListener onPlayPauseListener = null;
	private IPolyvOnPreloadPlayListener onPreloadPlayListener = null;
	private IPolyvOnVideoStatusListener onVideoStatusListener = null;
	private IPolyvOnVideoPlayErrorListener onVideoPlayErrorListener = null;
	private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener2 = null;
	private IPolyvOnCompletionListener onCompletionListener = null;
	private IPolyvOnCompletionListener2 onCompletionListener2 = null;
	private IPolyvOnPreparedListener onPreparedListener = null;
	private IPolyvOnPreparedListener2 onPreparedListener2 = null;
	private IPolyvOnErrorListener onErrorListener = null;
	private IPolyvOnErrorListener2 onErrorListener2 = null;
	private IPolyvOnInfoListener onInfoListener = null;
	private IPolyvOnInfoListener2 onInfoListener2 = null;
	private IPolyvOnSeekCompleteListener onSeekCompleteListener = null;
	private IPolyvOnSeekCompleteListener2 onSeekCompleteListener2 = null;
	private IPolyvOnVideoSizeChangedListener onVideoSizeChangedListener = null;
	private IPolyvOnVideoSizeChangedListener2 onVideoSizeChangedListener2 = null;
	private IPolyvOnAdvertisementOutListener onAdvertisementOutListener = null;
	private IPolyvOnAdvertisementOutListener2 onAdvertisementOutListener2 = null;
	private IPolyvOnAdvertisementCountDownListener onAdvertisementCountDownListener = null;
	private IPolyvOnAdvertisementEventListener onAdvertisementEventListener = null;
	private IPolyvOnAdvertisementEventListener2 onAdvertisementEventListener2 = null;
	private IPolyvOnTeaserOutListener onTeaserOutListener = null;
	private IPolyvOnTeaserCountDownListener onTeaserCountDownListener = null;
	private IPolyvOnChangeModeListener onChangeModeListener = null;
	private IPolyvOnVideoTimeoutListener onVideoTimeoutListener = null;
	private IPolyvOnVideoSRTPreparedListener onVideoSRTPreparedListener = null;
	private IPolyvOnExceptionCompletedListener onExceptionCompletedListener = null;
	private IPolyvOnGetVideoJsonTimeListener onGetVideoJsonTimeListener = null;
	private IPolyvOnPPTStatusListener onPPTStatusListener;
	/**
	 * Stays 0 until a current-position listener is set, and is never negative after that because
	 * the setter clamps it. It is protected, so subclasses can read the interval chosen with the
	 * listener.
	 */
	protected long intervalMs = 0;
	/**
	 * Protected rather than private, unlike the other listeners, so subclasses can check it
	 * directly; callOnGetCurrentPosition still dispatches it through the main-thread handler.
	 */
	protected IPolyvOnGetCurrentPositionListener onGetCurrentPositionListener = null;
	//手势事件的监听
	private IPolyvOnGestureLeftUpListener onGestureLeftUpListener = null;
	/**
	 * Gesture listeners hold one callback each; the callOnGesture methods below pass through the
	 * click, full-screen, direction and isFromDanmu flags they receive without reading them.
	 */
	private IPolyvOnGestureLeftDownListener onGestureLeftDownListener = null;
	private IPolyvOnGestureRightUpListener onGestureRightUpListener = null;
	private IPolyvOnGestureRightDownListener onGestureRightDownListener = null;
	private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener = null;
	private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener = null;
	private IPolyvOnGestureClickListener onGestureClickListener = null;
	private IPolyvOnGestureDoubleClickListener onGestureDoubleClickListener = null;
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="构造函数">
	public PolyvVideoViewListenerEvent(Context context) {
		// Each constructor only forwards to the matching base-view constructor; no listener is set
		// until a setter is called.
		super(context);
	}
	
	public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * The four-argument View constructor exists only from API 21, so this overload is marked for
	 * that level and must not be called on older devices.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="OnXXX()方法">
	
	@Override
	public void setOnBufferingUpdateListener(IPolyvOnBufferingUpdateListener listener) {
		// Each setter keeps a single listener: a second call replaces the first, and passing null
		// turns that event's callback off.
		onBufferingUpdateListener = listener;
	}
	
	@Override
	public void setOnBufferingUpdateListener(IPolyvOnBufferingUpdateListener2 listener) {
		// Same event as the setter above but for the percent-only interface; both may be set and
		// both are called on each buffering update.
		onBufferingUpdateListener2 = listener;
	}
	
	@Override
	public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
		this.onPlayPauseListener = listener;
	}
	
	@Override
	public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener listener) {
		this.onPreloadPlayListener = listener;
	}
	
	@Override
	public void setOnVideoPlayErrorLisener(IPolyvOnVideoPlayErrorListener listener) {
		// Delegates to setOnVideoPlayErrorListener, so both setter names fill the same field and
		// the last call wins.
		setOnVideoPlayErrorListener(listener);
	}
	
	@Override
	public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener listener) {
		this.onVideoPlayErrorListener = listener;
	}
	
	@Override
	public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
		this.onVideoPlayErrorListener2 = listener;
	}
	
	@Override
	public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
		this.onVideoStatusListener = listener;
	}
	
	@Override
	public void setOnCompletionListener(IPolyvOnCompletionListener onCompletionListener) {
		this.onCompletionListener = onCompletionListener;
	}
	
	@Override
	public void setOnCompletionListener(IPolyvOnCompletionListener2 onCompletionListener) {
		this.onCompletionListener2 = onCompletionListener;
	}
	
	@Override
	public void setOnPreparedListener(IPolyvOnPreparedListener onPreparedListener) {
		this.onPreparedListener = onPreparedListener;
	}
	
	@Override
	public void setOnPreparedListener(IPolyvOnPreparedListener2 onPreparedListener) {
		this.onPreparedListener2 = onPreparedListener;
	}
	
	@Override
	public void setOnErrorListener(IPolyvOnErrorListener onErrorListener) {
		this.onErrorListener = onErrorListener;
	}
	
	@Override
	public void setOnErrorListener(IPolyvOnErrorListener2 onErrorListener2) {
		this.onErrorListener2 = onErrorListener2;
	}
	
	@Override
	public void setOnInfoListener(IPolyvOnInfoListener onInfoListener) {
		this.onInfoListener = onInfoListener;
	}
	
	@Override
	public void setOnInfoListener(IPolyvOnInfoListener2 onInfoListener2) {
		this.onInfoListener2 = onInfoListener2;
	}
	
	@Override
	public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener onSeekCompleteListener) {
		this.onSeekCompleteListener = onSeekCompleteListener;
	}
	
	@Override
	public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 onSeekCompleteListener) {
		this.onSeekCompleteListener2 = onSeekCompleteListener;
	}
	
	@Override
	public void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener onVideoSizeChangedListener) {
		this.onVideoSizeChangedListener = onVideoSizeChangedListener;
	}
	
	@Override
	public void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener2 onVideoSizeChangedListener) {
		this.onVideoSizeChangedListener2 = onVideoSizeChangedListener;
	}
	
	@Override
	public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener onAdvertisementOutListener) {
		this.onAdvertisementOutListener = onAdvertisementOutListener;
	}
	
	@Override
	public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 onAdvertisementOutListener) {
		this.onAdvertisementOutListener2 = onAdvertisementOutListener;
	}
	
	@Override
	public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener onAdvertisementCountDownListener) {
		this.onAdvertisementCountDownListener = onAdvertisementCountDownListener;
	}
	
	@Override
	public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener onAdvertisementEventListener) {
		this.onAdvertisementEventListener = onAdvertisementEventListener;
	}
	
	@Override
	public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 onAdvertisementEventListener) {
		this.onAdvertisementEventListener2 = onAdvertisementEventListener;
	}
	
	@Override
	public void setOnTeaserOutListener(IPolyvOnTeaserOutListener onTeaserOutListener) {
		this.onTeaserOutListener = onTeaserOutListener;
	}
	
	@Override
	public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener onTeaserCountDownListener) {
		this.onTeaserCountDownListener = onTeaserCountDownListener;
	}
	
	@Override
	public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener onGestureLeftUpListener) {
		this.onGestureLeftUpListener = onGestureLeftUpListener;
	}
	
	@Override
	public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener onGestureLeftDownListener) {
		this.onGestureLeftDownListener = onGestureLeftDownListener;
	}
	
	@Override
	public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener onGestureRightUpListener) {
		this.onGestureRightUpListener = onGestureRightUpListener;
	}
	
	@Override
	public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener onGestureRightDownListener) {
		this.onGestureRightDownListener = onGestureRightDownListener;
	}
	
	@Override
	public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener) {
		this.onGestureSwipeLeftListener = onGestureSwipeLeftListener;
	}
	
	@Override
	public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener) {
		this.onGestureSwipeRightListener = onGestureSwipeRightListener;
	}
	
	@Override
	public void setOnGestureClickListener(IPolyvOnGestureClickListener onGestureClickListener) {
		this.onGestureClickListener = onGestureClickListener;
	}
	
	@Override
	public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener onGestureDoubleClickListener) {
		this.onGestureDoubleClickListener = onGestureDoubleClickListener;
	}
	
	@Override
	public void setOnChangeModeListener(IPolyvOnChangeModeListener onChangeModeListener) {
		this.onChangeModeListener = onChangeModeListener;
	}
	
	/**
	 * 设置异常完成监听
	 * @deprecated 直接调 {@link #setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener)} 即可
	 */
	@Override
	@Deprecated
	public void setOnExceptionCompletedListener(IPolyvOnExceptionCompletedListener onExceptionCompletedListener) {
		// Only callOnExceptionCompletedListener reads this field, so the listener fires only where
		// a subclass still calls that method.
		this.onExceptionCompletedListener = onExceptionCompletedListener;
	}
	
	@Override
	public void setOnGetVideoJsonTimeListener(IPolyvOnGetVideoJsonTimeListener onGetVideoJsonTimeListener) {
		this.onGetVideoJsonTimeListener = onGetVideoJsonTimeListener;
	}
	
	@Override
	public void setOnPPTStatusListener(IPolyvOnPPTStatusListener onPPTStatusListener) {
		this.onPPTStatusListener = onPPTStatusListener;
	}
	
	/**
	 * 设置拿到当前播放时间监听器，默认时间间隔1000毫秒回调一次
	 */
	@Override
	public void setOnGetCurrentPositionListener(IPolyvOnGetCurrentPositionListener listener) {
		// Uses a 1000 ms interval; for example, setting a listener this way leaves intervalMs at
		// 1000.
		setOnGetCurrentPositionListener(1000, listener);
	}
	
	@Override
	public void setOnGetCurrentPositionListener(long intervalMs, IPolyvOnGetCurrentPositionListener listener) {
		// Negative intervals are clamped to zero, e.g. -50 becomes 0, while 2500 stays 2500.
		this.intervalMs = Math.max(0, intervalMs);
		// The listener and its interval are stored together; passing null clears the listener but
		// still records the interval.
		this.onGetCurrentPositionListener = listener;
	}
	
	protected void callOnGetCurrentPosition(final String vid, final int position) {
		// Checking before posting avoids queueing a Runnable when nothing is registered.
		if (onGetCurrentPositionListener != null) {
			// The handler runs on the main looper, so the listener is called on the UI thread even
			// when the position comes from a player or timer thread, and always after this method
			// returns.
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Checked again inside the Runnable because clearListener may null the field
					// between posting and running; without it a cleared listener would throw a
					// NullPointerException.
					if (onGetCurrentPositionListener != null) {
						onGetCurrentPositionListener.onGet(vid, position);
					}
				}
			});
		}
	}
	
	/**
	 * Posts the time value to the listener's getTime on the main thread; the timeout method below
	 * shares the same listener field.
	 */
	protected void callOnGetVideoJsonTime(final long time) {
		if (onGetVideoJsonTimeListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGetVideoJsonTimeListener != null) {
						onGetVideoJsonTimeListener.getTime(time);
					}
				}
			});
		}
	}
	
	/**
	 * Sends both timestamps unchanged to the same listener's timeout callback, so one listener
	 * receives either a time or a timeout for each request.
	 */
	protected void callOnGetVideoJsonTimeout(final long startTimestamp, final long endTimestamp) {
		if (onGetVideoJsonTimeListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGetVideoJsonTimeListener != null) {
						onGetVideoJsonTimeListener.timeout(startTimestamp, endTimestamp);
					}
				}
			});
		}
	}
	
	/**
	 * Kept for the deprecated exception-completed listener; it posts onExceptionCompleted with no
	 * arguments and carries no error reason.
	 */
	@Deprecated
	protected void callOnExceptionCompletedListener() {
		if (onExceptionCompletedListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onExceptionCompletedListener != null) {
						onExceptionCompletedListener.onExceptionCompleted();
					}
				}
			});
		}
	}
	
	/**
	 * Forwards the mode string as received; this class does not check its value.
	 */
	protected void callOnChangeModeListener(final String mode) {
		if (onChangeModeListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onChangeModeListener != null) {
						onChangeModeListener.onChangeMode(mode);
					}
				}
			});
		}
	}
	
	@Override
	public void setOnVideoTimeoutListener(IPolyvOnVideoTimeoutListener onVideoTimeoutListener) {
		this.onVideoTimeoutListener = onVideoTimeoutListener;
	}
	
    /**
     * 等待缓冲超时
     */
	protected void callOnVideoTimeoutListenerBufferTimeout(final int waitTime, final int bufferTime) {
		// Both wait and buffer times are passed through unchanged to onBufferTimeout on the main
		// thread.
		if (onVideoTimeoutListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onVideoTimeoutListener != null) {
						onVideoTimeoutListener.onBufferTimeout(waitTime, bufferTime);
					}
				}
			});
		}
	}
	
	@Override
	public void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener onVideoSRTPreparedListener) {
		this.onVideoSRTPreparedListener = onVideoSRTPreparedListener;
	}
	
	/**
	 * Posts a no-argument callback, so the listener learns only that subtitles are ready, not
	 * which ones.
	 */
	protected void callOnVideoSRTPreparedListener() {
		if (onVideoSRTPreparedListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onVideoSRTPreparedListener != null) {
						onVideoSRTPreparedListener.onVideoSRTPrepared();
					}
				}
			});
		}
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="callOnXXX()方法">
	
	protected void callOnBufferingUpdateListener(final IMediaPlayer iMediaPlayer, final int percent) {
		// The percent-only listener is queued first, so on the shared main looper it runs before
		// the listener that also receives the media player.
		callOnBufferingUpdateListener2(percent);
		if (onBufferingUpdateListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onBufferingUpdateListener != null) {
						onBufferingUpdateListener.onBufferingUpdate(iMediaPlayer, percent);
					}
				}
			});
		}
	}
	
	/**
	 * Private because it is reached only through callOnBufferingUpdateListener; no subclass can
	 * fire one variant without the other.
	 */
	private void callOnBufferingUpdateListener2(final int percent) {
		if (onBufferingUpdateListener2 != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onBufferingUpdateListener2 != null) {
						onBufferingUpdateListener2.onBufferingUpdate(percent);
					}
				}
			});
		}
	}
	
	/**
	 * Play, pause and completion all share one listener; each of these three methods calls a
	 * different method on it.
	 */
	protected void callOnPlayPauseListenerPlay() {
		if (onPlayPauseListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onPlayPauseListener != null) {
						onPlayPauseListener.onPlay();
					}
				}
			});
		}
	}
	
	protected void callOnPlayPauseListenerPause() {
		if (onPlayPauseListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onPlayPauseListener != null) {
						onPlayPauseListener.onPause();
					}
				}
			});
		}
	}
	
	/**
	 * Reached from callOnCompletionListener2, so every playback completion also fires the
	 * play-pause listener's onCompletion.
	 */
	protected void callOnPlayPauseListenerCompletion() {
		if (onPlayPauseListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onPlayPauseListener != null) {
						onPlayPauseListener.onCompletion();
					}
				}
			});
		}
	}
	
	/**
	 * Dispatches to the preload listener's onPlay, which is a separate listener from the
	 * play-pause listener's onPlay above.
	 */
	protected void callOnPreloadPlayListener() {
		if (onPreloadPlayListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onPreloadPlayListener != null) {
						onPreloadPlayListener.onPlay();
					}
				}
			});
		}
	}
	
	/**
	 * The integer status is passed through unchanged; this class assigns no meaning to its values.
	 */
	protected void callOnVideoStatusListener(final int status) {
		if (onVideoStatusListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onVideoStatusListener != null) {
						onVideoStatusListener.onStatus(status);
					}
				}
			});
		}
	}

	/**
	 * The shorter overloads fill missing arguments with defaults and end in the statistics-based
	 * overload: here extra log files become null, then private log files become null.
	 */
	protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String title) {
		callOnVideoPlayErrorListener(reason, vid, title, null);
	}
	
	protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String title,
												List<String> extraLogFiles) {
		callOnVideoPlayErrorListener(reason, vid, title, extraLogFiles, null);
	}
	
	protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String title,
												List<String> extraLogFiles, List<String> privateLogFiles) {
		// The bit rate defaults to the number of PolyvBitRate.ziDong, and attachments default to
		// null.
		callOnVideoPlayErrorListener(reason, vid, title, PolyvBitRate.ziDong.getNum(), extraLogFiles, privateLogFiles, null);
	}
	
	protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason int reason, String vid, String title,
												int bitRate, List<String> extraLogFiles, List<String> privateLogFiles,
												List<LogAttachment> attachments) {
		// Builds the statistics record with event name "playError" and the reason as text; for
		// reason 20001 the last field is the string "20001".
		callOnVideoPlayErrorListener(reason, new PolyvStatisticsVideoPlay(vid, title, bitRate, "playError", String.valueOf(reason)),
				extraLogFiles, privateLogFiles, attachments);
	}
	
	protected void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason final int reason,
												@NonNull PolyvStatisticsBase statistics,
												List<String> extraLogFiles,
												List<String> privateLogFiles,
												List<LogAttachment> attachments) {
		// The reason-only listener is queued before the listener that receives an ErrorReason
		// object, so it runs first.
		callOnVideoPlayErrorListener2(reason);
		if (onVideoPlayErrorListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onVideoPlayErrorListener != null) {
						// The integer reason is converted to an ErrorReason through
						// ErrorType.getErrorType inside the Runnable, so the conversion happens on
						// the main thread.
						onVideoPlayErrorListener.onVideoPlayError(new IjkVideoView.ErrorReason(IjkVideoView.ErrorReason.ErrorType.getErrorType(reason)));
					}
				}
			});
		}
		// 发送视频播放错误日志
		if (reason == 30025 || reason == 20001) {
			// Logging runs whether or not any listener is set: reasons 30025 and 20001 go through
			// extractLogcatAndLauncher, which also collects logcat output.
			PolyvLogFile.extractLogcatAndLauncher(statistics, extraLogFiles, privateLogFiles, (List) attachments);
		} else {
			// Every other reason goes to launcher with the same statistics, files and attachments,
			// without the logcat step.
			PolyvLogFile.launcher(statistics, extraLogFiles, privateLogFiles, (List) attachments);
		}
	}
	
	/**
	 * Private, so it fires only as part of the full play-error dispatch above, including its
	 * logging.
	 */
	private void callOnVideoPlayErrorListener2(@PolyvPlayErrorReason.PlayErrorReason final int reason) {
		if (onVideoPlayErrorListener2 != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onVideoPlayErrorListener2 != null) {
						onVideoPlayErrorListener2.onVideoPlayError(reason);
					}
				}
			});
		}
	}
	
	protected void callOnCompletionListener(final IMediaPlayer iMediaPlayer) {
		// Order of queued callbacks on completion: play-pause onCompletion, then the no-argument
		// completion listener, then the listener that receives the media player.
		callOnCompletionListener2();
		if (onCompletionListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onCompletionListener != null) {
						onCompletionListener.onCompletion(iMediaPlayer);
					}
				}
			});
		}
	}
	
	private void callOnCompletionListener2() {
		// Called before the completion2 listener is queued, so the play-pause listener hears of
		// completion first.
		callOnPlayPauseListenerCompletion();
		if (onCompletionListener2 != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onCompletionListener2 != null) {
						onCompletionListener2.onCompletion();
					}
				}
			});
		}
	}
	
	protected void callOnPreparedListener(final IMediaPlayer iMediaPlayer) {
		// The no-argument prepared listener is handled first, so on the main thread it returns
		// before the media-player listener is called.
		callOnPreparedListener2();
		if (onPreparedListener != null) {
			// Unlike the other dispatchers, prepared callbacks run at once when already on the
			// main thread, so they finish before this method returns; only calls from other
			// threads are posted.
			if (Looper.getMainLooper() == Looper.myLooper()) {
				if (onPreparedListener != null) {
					onPreparedListener.onPrepared(iMediaPlayer);
				}
			} else {
				// From a background thread the callback is queued on the main looper and runs
				// after this method returns.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (onPreparedListener != null) {
							onPreparedListener.onPrepared(iMediaPlayer);
						}
					}
				});
			}
		}
	}
	
	/**
	 * Uses the same main-thread test, so both prepared variants run in step: both at once on the
	 * main thread, or both posted from another thread.
	 */
	private void callOnPreparedListener2() {
		if (onPreparedListener2 != null) {
			if (Looper.getMainLooper() == Looper.myLooper()) {
				if (onPreparedListener2 != null) {
					onPreparedListener2.onPrepared();
				}
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (onPreparedListener2 != null) {
							onPreparedListener2.onPrepared();
						}
					}
				});
			}
		}
	}

	/**
	 * Overload chain as for play errors: extra files, then private log files, then the bit rate
	 * and attachments are filled in with null or the ziDong number before the full overload runs.
	 */
	protected void callOnErrorListener(final IMediaPlayer iMediaPlayer, final int what, final int extra,
									   String vid, String title) {
		callOnErrorListener(iMediaPlayer, what, extra, vid, title, null);
	}
	
	protected void callOnErrorListener(final IMediaPlayer iMediaPlayer, final int what, final int extra,
									   String vid, String title, List<String> extraFiles) {
		callOnErrorListener(iMediaPlayer, what, extra, vid, title, extraFiles, null);
	}

    protected void callOnErrorListener(final IMediaPlayer iMediaPlayer, final int what, final int extra,
                                       String vid, String title, List<String> extraFiles, List<String> privateLogFiles) {
        callOnErrorListener(iMediaPlayer, what, extra, vid, title, PolyvBitRate.ziDong.getNum(), extraFiles, privateLogFiles, null);
    }
	
    protected void callOnErrorListener(final IMediaPlayer iMediaPlayer, final int what, final int extra,
                                       String vid, String title, int bitRate, List<String> extraFiles,
                                       List<String> privateLogFiles, List<LogAttachment> attachments) {
        // When neither error listener is set, the error is redirected to the play-error path
        // instead, so it still reaches the play-error listeners and logging.
        if (onErrorListener == null && onErrorListener2 == null) {
            // The what and extra codes are dropped here and reason 20001 is used; because the
            // reason is 20001, that path logs with extractLogcatAndLauncher.
            callOnVideoPlayErrorListener(20001, vid, title, bitRate, extraFiles, privateLogFiles, attachments);
        } else {
            // With at least one error listener set, the no-argument listener is queued before the
            // one that receives the player, what and extra.
            callOnErrorListener2();
            if (onErrorListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onErrorListener != null) {
                            onErrorListener.onError(iMediaPlayer, what, extra);
                        }
                    }
                });
            }

            // The statistics always carry reason text "20001" whatever what and extra were; for
            // example what=1, extra=-1004 still log as "20001".
            PolyvStatisticsVideoPlay videoPlay = new PolyvStatisticsVideoPlay(vid, title, bitRate,
                    "playError", String.valueOf(20001));
            // Logging runs even when only one error listener is set, so both branches end in
            // logcat extraction for this error.
            PolyvLogFile.extractLogcatAndLauncher(videoPlay, extraFiles, privateLogFiles, (List) attachments);
        }
    }
	
	/**
	 * Private companion reached only from the full callOnErrorListener, so it never fires on the
	 * fallback branch.
	 */
	private void callOnErrorListener2() {
		if (onErrorListener2 != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onErrorListener2 != null) {
						onErrorListener2.onError();
					}
				}
			});
		}
	}
	
	protected void callOnInfoListener(final IMediaPlayer iMediaPlayer, final int what, final int extra) {
		// The what and extra codes go to both info listeners unchanged; the two-integer variant is
		// queued first.
		callOnInfoListener2(what, extra);
		if (onInfoListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onInfoListener != null) {
						onInfoListener.onInfo(iMediaPlayer, what, extra);
					}
				}
			});
		}
	}
	
	/**
	 * Only what and extra are passed; the media player object is withheld from this variant.
	 */
	private void callOnInfoListener2(final int what, final int extra) {
		if (onInfoListener2 != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onInfoListener2 != null) {
						onInfoListener2.onInfo(what, extra);
					}
				}
			});
		}
	}
	
	protected void callOnSeekCompleteListener(final IMediaPlayer iMediaPlayer) {
		// Seek completion follows the same pattern: no-argument listener first, then the listener
		// that receives the media player.
		callOnSeekCompleteListener2();
		if (onSeekCompleteListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onSeekCompleteListener != null) {
						onSeekCompleteListener.onSeekComplete(iMediaPlayer);
					}
				}
			});
		}
	}
	
	private void callOnSeekCompleteListener2() {
		if (onSeekCompleteListener2 != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onSeekCompleteListener2 != null) {
						onSeekCompleteListener2.onSeekComplete();
					}
				}
			});
		}
	}
	
	protected void callOnVideoSizeChangedListener(final IMediaPlayer iMediaPlayer, final int width, final int height,
	                                              final int sar_num, final int sar_den) {
		// All four size values, including the sample aspect ratio numerator and denominator, are
		// passed to both variants unchanged, the variant without the player first.
		callOnVideoSizeChangedListener2(width, height, sar_num, sar_den);
		if (onVideoSizeChangedListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onVideoSizeChangedListener != null) {
						onVideoSizeChangedListener.onVideoSizeChanged(iMediaPlayer, width, height, sar_num, sar_den);
					}
				}
			});
		}
	}
	
	/**
	 * Private, so subclasses fire both size listeners together through
	 * callOnVideoSizeChangedListener.
	 */
	private void callOnVideoSizeChangedListener2(final int width, final int height, final int sar_num,
	                                             final int sar_den) {
		if (onVideoSizeChangedListener2 != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onVideoSizeChangedListener2 != null) {
						onVideoSizeChangedListener2.onVideoSizeChanged(width, height, sar_num, sar_den);
					}
				}
			});
		}
	}
	
	/**
	 * The left and right up and down methods below differ only in which listener field they read;
	 * each forwards isClick and isFromDanmu as given.
	 */
	protected void callOnGestureLeftUpListener(final boolean isClick, final boolean isFromDanmu) {
		if (onGestureLeftUpListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGestureLeftUpListener != null) {
						onGestureLeftUpListener.callback(isClick, isFromDanmu);
					}
				}
			});
		}
	}
	
	protected void callOnGestureLeftDownListener(final boolean isClick, final boolean isFromDanmu) {
		if (onGestureLeftDownListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGestureLeftDownListener != null) {
						onGestureLeftDownListener.callback(isClick, isFromDanmu);
					}
				}
			});
		}
	}
	
	protected void callOnGestureRightUpListener(final boolean isClick, final boolean isFromDanmu) {
		if (onGestureRightUpListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGestureRightUpListener != null) {
						onGestureRightUpListener.callback(isClick, isFromDanmu);
					}
				}
			});
		}
	}
	
	protected void callOnGestureRightDownListener(final boolean isClick, final boolean isFromDanmu) {
		if (onGestureRightDownListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGestureRightDownListener != null) {
						onGestureRightDownListener.callback(isClick, isFromDanmu);
					}
				}
			});
		}
	}
	
	/**
	 * length is accepted here and passed only to the three-argument callback below.
	 */
	protected void callOnGestureSwipeLeftListener(final boolean isHorizontal, final int length, final boolean isFromDanmu) {
		if (onGestureSwipeLeftListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGestureSwipeLeftListener != null) {
						// Both callback overloads are called in the same Runnable, two-argument
						// first, so a listener implementing both receives each swipe twice.
						onGestureSwipeLeftListener.callback(isHorizontal, isFromDanmu);
						onGestureSwipeLeftListener.callback(isHorizontal, length, isFromDanmu);
					}
				}
			});
		}
	}
	
	/**
	 * Same as the left swipe: one event calls both callback overloads, the one without length
	 * first.
	 */
	protected void callOnGestureSwipeRightListener(final boolean isHorizontal, final int length, final boolean isFromDanmu) {
		if (onGestureSwipeRightListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGestureSwipeRightListener != null) {
						onGestureSwipeRightListener.callback(isHorizontal, isFromDanmu);
						onGestureSwipeRightListener.callback(isHorizontal, length, isFromDanmu);
					}
				}
			});
		}
	}
	
	/**
	 * Passes the full-screen flag and isFromDanmu as supplied; this class does not check the
	 * screen mode itself.
	 */
	protected void callOnGestureClickListener(final boolean isFullScreen,final boolean isFromDanmu) {
		if (onGestureClickListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGestureClickListener != null) {
						onGestureClickListener.callback(isFullScreen,isFromDanmu);
					}
				}
			});
		}
	}
	
	/**
	 * The double-click callback takes no arguments, so no position or source flag reaches the
	 * listener.
	 */
	protected void callOnGestureDoubleClickListener() {
		if (onGestureDoubleClickListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onGestureDoubleClickListener != null) {
						onGestureDoubleClickListener.callback();
					}
				}
			});
		}
	}

	/**
	 * Status string, PPT flag and PPT info object go to onPPTCallback unchanged; pptInfo is not
	 * checked for null here.
	 */
	protected void callOnPPTStatusListener(final String currentPPTStatus, final boolean isPPT, final PolyvPptInfo pptInfo) {
		if (onPPTStatusListener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onPPTStatusListener != null) {
						onPPTStatusListener.onPPTCallback(currentPPTStatus, isPPT, pptInfo);
					}
				}
			});
		}
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="getXXXListener()方法">
	
	protected IPolyvOnAdvertisementOutListener getOnAdvertisementOutListener() {
		// No callOn method here fires the advertisement or teaser listeners; subclasses reach
		// those private fields only through these getters.
		return onAdvertisementOutListener;
	}
	
	protected IPolyvOnAdvertisementOutListener2 getOnAdvertisementOutListener2() {
		return onAdvertisementOutListener2;
	}
	
	protected IPolyvOnAdvertisementCountDownListener getOnAdvertisementCountDownListener() {
		return onAdvertisementCountDownListener;
	}
	
	protected IPolyvOnAdvertisementEventListener getOnAdvertisementEventListener() {
		return onAdvertisementEventListener;
	}
	
	protected IPolyvOnAdvertisementEventListener2 getOnAdvertisementEventListener2() {
		return onAdvertisementEventListener2;
	}
	
	protected IPolyvOnTeaserOutListener getOnTeaserOutListener() {
		return onTeaserOutListener;
	}
	
	protected IPolyvOnTeaserCountDownListener getOnTeaserCountDownListener() {
		return onTeaserCountDownListener;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="内部监听删除">
	
	protected void clearListener() {
        // Nulls every listener field so later callOn calls and Runnables already queued skip their
        // callbacks; the handler remains usable afterwards.
        onBufferingUpdateListener = null;
		onBufferingUpdateListener2 = null;
		onPlayPauseListener = null;
		onPreloadPlayListener = null;
		onVideoStatusListener = null;
		onVideoPlayErrorListener = null;
		onVideoPlayErrorListener2 = null;
		onCompletionListener = null;
		onCompletionListener2 = null;
		onPreparedListener = null;
		onPreparedListener2 = null;
		onErrorListener = null;
		onErrorListener2 = null;
		onInfoListener = null;
		onInfoListener2 = null;
		onSeekCompleteListener = null;
		onSeekCompleteListener2 = null;
		onVideoSizeChangedListener = null;
		onVideoSizeChangedListener2 = null;
		onAdvertisementOutListener = null;
		onAdvertisementOutListener2 = null;
		onAdvertisementCountDownListener = null;
		onAdvertisementEventListener = null;
		onAdvertisementEventListener2 = null;
		onTeaserOutListener = null;
		onTeaserCountDownListener = null;
        onChangeModeListener = null;
		onVideoTimeoutListener = null;
        onExceptionCompletedListener = null;
        onGetVideoJsonTimeListener = null;
		onPPTStatusListener = null;
        // Only the position listener is cleared; intervalMs keeps its last value until the next
        // setOnGetCurrentPositionListener call.
        onGetCurrentPositionListener = null;
		onGestureLeftUpListener = null;
		onGestureLeftDownListener = null;
		onGestureRightUpListener = null;
		onGestureRightDownListener = null;
		onGestureSwipeLeftListener = null;
		onGestureSwipeRightListener = null;
		onGestureClickListener = null;
		onGestureDoubleClickListener = null;
	}

	/**
	 * The null test makes a second call do nothing.
	 */
	protected void destroyHandler(){
		if (handler != null){
			// Passing null as the token removes every pending Runnable and message, so callbacks
			// queued before teardown never run.
			handler.removeCallbacksAndMessages(null);
			// After this the handler field is null, so no callOn method that posts may be called
			// again.
			handler = null;
		}
	}
	// </editor-fold>
	
}
