/*
 * Declares setters that register callbacks for the events a Polyv video view reports: play and
 * pause, preparation, buffering, completion, errors, info, size changes, seeks, position polling,
 * ads, teasers, questions, subtitles, PPT status, mode changes, video status and gestures. Many
 * events offer several overloads, typically a raw ijk IMediaPlayer listener, a first Polyv
 * listener and a numbered successor, where the older ones are deprecated. Each setter takes a
 * single listener object.
 */
package com.easefun.polyvsdk.video;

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
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Because many setters are overloaded on unrelated listener types, passing a bare null literal
 * does not compile; a cast to the intended listener type selects the overload.
 */
public interface IPolyvVideoViewListenerEvent {
	//监听播放事件------------------------------------------------
	void setOnPlayPauseListener(IPolyvOnPlayPauseListener onPlayPauseListener);

	/**
	 * Both question-out overloads are deprecated, leaving no undeprecated setter for that event
	 * here.
	 */
	@Deprecated
	void setOnQuestionOutListener(IPolyvOnQuestionOutListener onQuestionOutListener);

	@Deprecated
	void setOnQuestionOutListener(IPolyvOnQuestionOutListener2 onQuestionOutListener);

	void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener onPreloadPlayListener);

	/**
	 * Ad event and ad out listeners each keep the numbered 2 interface as the undeprecated form.
	 */
	@Deprecated
	void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener onAdvertisementEventListener);
	void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 onAdvertisementEventListener);

	@Deprecated
	void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener onAdvertisementOutListener);
	void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 onAdvertisementOutListener);

	void setOnTeaserOutListener(IPolyvOnTeaserOutListener onTeaserOutListener);

	/**
	 * This setter and the next take the same IPolyvOnVideoPlayErrorListener type and are both
	 * deprecated; the IPolyvOnVideoPlayErrorListener2 overload is the undeprecated one.
	 */
	@Deprecated
	void setOnVideoPlayErrorLisener(IPolyvOnVideoPlayErrorListener onVideoPlayErrorLisener);

	@Deprecated
	void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener onVideoPlayErrorListener);
	void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener);

	/**
	 * Exception completion has a single deprecated setter, separate from the completion overloads
	 * below.
	 */
	@Deprecated
	void setOnExceptionCompletedListener(IPolyvOnExceptionCompletedListener onExceptionCompletedListener);

	void setOnVideoTimeoutListener(IPolyvOnVideoTimeoutListener onVideoTimeoutListener);

	/**
	 * Buffering updates accept the raw ijk listener, a Polyv listener or its numbered successor;
	 * only the last is not deprecated.
	 */
	@Deprecated
	void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener);
	@Deprecated
	void setOnBufferingUpdateListener(IPolyvOnBufferingUpdateListener onBufferingUpdateListener);
	void setOnBufferingUpdateListener(IPolyvOnBufferingUpdateListener2 onBufferingUpdateListener);

	/**
	 * Completion follows the same three-tier pattern, with IPolyvOnCompletionListener2 as the
	 * undeprecated form.
	 */
	@Deprecated
	void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener);
	@Deprecated
	void setOnCompletionListener(IPolyvOnCompletionListener onCompletionListener);
	void setOnCompletionListener(IPolyvOnCompletionListener2 onCompletionListener);

	/**
	 * All three error listener overloads are deprecated, unlike buffering, completion, info and
	 * prepared, which each keep one undeprecated form.
	 */
	@Deprecated
	void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener);
	@Deprecated
	void setOnErrorListener(IPolyvOnErrorListener onErrorListener);
	@Deprecated
	void setOnErrorListener(IPolyvOnErrorListener2 onErrorListener);

	@Deprecated
	void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener);
	@Deprecated
	void setOnInfoListener(IPolyvOnInfoListener onInfoListener);
	void setOnInfoListener(IPolyvOnInfoListener2 onInfoListener);

	/**
	 * Prepared has raw ijk, Polyv and numbered forms; only IPolyvOnPreparedListener2 is not
	 * deprecated.
	 */
	@Deprecated
	void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener);
	@Deprecated
	void setOnPreparedListener(IPolyvOnPreparedListener onPreparedListener);
	void setOnPreparedListener(IPolyvOnPreparedListener2 onPreparedListener);

	/**
	 * Size-change and seek-complete each pair a deprecated Polyv listener with an undeprecated
	 * numbered one, with no raw ijk form.
	 */
	@Deprecated
	void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener onVideoSizeChangedListener);
	void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener2 onVideoSizeChangedListener);

	@Deprecated
	void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener onSeekCompleteListener);
	void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 onSeekCompleteListener);

	/**
	 * Position polling can take a delayMillis before the listener; the other overload takes no
	 * delay value.
	 */
	void setOnGetCurrentPositionListener(long delayMillis, IPolyvOnGetCurrentPositionListener onGetCurrentPositionListener);
	void setOnGetCurrentPositionListener(IPolyvOnGetCurrentPositionListener onGetCurrentPositionListener);

	/**
	 * The answer-tips setter is deprecated; ad and teaser countdowns have their own undeprecated
	 * setters.
	 */
	@Deprecated
	void setOnQuestionAnswerTipsListener(IPolyvOnQuestionAnswerTipsListener onQuestionAnswerTipsListener);
	void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener onAdvertisementCountDownListener);
	void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener onTeaserCountDownListener);

	void setOnGetVideoJsonTimeListener(IPolyvOnGetVideoJsonTimeListener onGetVideoJsonTimeListener);

	void setOnChangeModeListener(IPolyvOnChangeModeListener onChangeModeListener);

	/**
	 * Gesture callbacks are split by screen side and direction (left up and down, right up and
	 * down) plus swipe left and right and single and double click, each with its own setter; the
	 * video view separately exposes setNeedGestureDetector and getGestureDetector.
	 */
	void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener onGestureLeftUpListener);

	void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener onGestureLeftDownListener);

	/**
	 * 监听手势单击
	 */
	void setOnGestureClickListener(IPolyvOnGestureClickListener onGestureClickListener);

	/**
	 * 监听手势双击
	 */
	void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener onGestureDoubleClickListener);

	void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener onGestureRightUpListener);

	void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener onGestureRightDownListener);

	void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener);

	void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener);

	/**
	 * Video status, question, PPT status and the two subtitle listeners each have one setter with
	 * no deprecated alternative.
	 */
	void setOnVideoStatusListener(IPolyvOnVideoStatusListener onVideoStatusListener);

	/**
	 * 设置问答监听
	 */
	void setOnQuestionListener(IPolyvOnQuestionListener onQuestionListener);

	void setOnPPTStatusListener(IPolyvOnPPTStatusListener onPPTStatusListener);

	/**
	 * Subtitle preparation and subtitle content use separate listeners, registered independently.
	 */
	void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener onVideoSRTPreparedListener);

	void setOnVideoSRTListener(IPolyvOnVideoSRTListener onVideoSRTListener);
}
