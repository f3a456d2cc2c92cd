/*
 * A playback view that loads media either from a caller-supplied URI or from a video ID resolved
 * through a play strategy, and reports failures through numeric error callbacks. Both paths do
 * their heavy work on an executor: they validate input, release the previous player, build a list
 * of category/name/value player options, flatten it into an array, and post a FutureTask to the
 * handler that hands the URI to the superclass. After the URI is set, a separate task looks up PPT
 * data and reports it. Shared fields such as videoId, playType, interruptFlag, isDestroy and the
 * two pending futures tie these steps together.
 */
package com.easefun.polyvsdk.video;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.application.PolyvSettings;
import com.easefun.polyvsdk.live.video.PolyvPlaybackParam;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.util.PolyvAPIHelper;
import com.easefun.polyvsdk.util.PolyvReqUtils;
import com.easefun.polyvsdk.util.PolyvUtils;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;
import com.easefun.polyvsdk.vo.PolyvValidatePptVO;
import com.easefun.polyvsdk.vo.PolyvVideoProgressVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * 视频播放View
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {

	// 视频上下文
	private final Context mContext;

	/**
	 * priorityMode is assigned at once on the caller's thread; everything else runs later on the
	 * executor. A missing media player makes the task return silently, with no error callback and
	 * no change to the buffering view.
	 */
	private void changeMode(final String mode, final int level, final boolean keepShowState) {
		priorityMode = mode;
		executorServiceExecute(new Runnable() {
			@Override
			public void run() {
				if (!PolyvSDKUtil.validateVideoId(videoId)) {
					callOnVideoPlayErrorListener(20014, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}
				if (hlsSpeedType == null) {
					callOnVideoPlayErrorListener(30001, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}

				if (PolyvVideoView.super.getMediaPlayer() == null) {
					return;
				}

				// 保存进度
				saveVideoProgress(videoId);
				// The speed is read before releaseInterior, while the current player still exists.
				mSpeedWhenPrepared = getSpeed();

				// A mode or level change keeps the same video, so isVidChanged is cleared and
				// polling is paused; setVideoURI sets both back to true.
				isVidChanged = false;
				playPolling.setEnabled(false);
				// 释放资源
				releaseInterior(true, keepShowState);

				// The strategy resolver fills this list, and every error branch below passes it
				// along with the error code.
				ArrayList<String> errorStrategyCodes = new ArrayList<>();
				//更新播放策略
				PlayStrategy playStrategy = PlayStrategy.resolve(mContext, videoId, PolyvBitRate.ziDong, hlsSpeedType, level, errorStrategyCodes);

				// 2：播放本地文件；3-8：播放策略错误；其他：在线播放
				switch (playStrategy.resolveMode(videoId, PolyvBitRate.ziDong, hlsSpeedType, level, mode)) {
					// The local branch plays with the strategy's bit rate, while the default
					// online branch passes the bitRate field.
					case 2:
						gotoPlayLocalVideo(videoId, playStrategy.getBitRate(), hlsSpeedType, playStrategy.getLocalPath());
						break;
					// Results 3 to 8 each map to a fixed error code, and each also hides the
					// buffering view.
					case 3:
						callOnVideoPlayErrorListener(30002, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 4:
						callOnVideoPlayErrorListener(20007, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 5:
						callOnVideoPlayErrorListener(20003, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 6:
						callOnVideoPlayErrorListener(30018, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 7:
						callOnVideoPlayErrorListener(30021, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					case 8:
						callOnVideoPlayErrorListener(30024, playId, videoId, null, errorStrategyCodes);
						setPlayerBufferingViewVisibility(View.GONE);
						break;
					default:
						gotoPlayNetVideo(videoId, bitRate, hlsSpeedType, false);
						break;
				}
			}
		});
	}

	/**
	 * Public callers always keep the current show state.
	 */
	@Override
	public void changeMode(String mode, int level) {
		changeMode(mode, level, true);
	}

	@Override
	public int getBitRate() {
		// A null bit rate falls back to the number for ziDong.
		if (bitRate == null) {
			return PolyvBitRate.ziDong.getNum();
		}
		return bitRate.getNum();
	}

	@Override
	public Video.HlsSpeedType getHlsSpeedType() {
		return hlsSpeedType;
	}

	@Nullable
	@Override
	public Video getVideo() {
		// Returns a Video built from the loaded video object; the result may be null.
		return PolyvVideoVO.copyToVideo(video);
	}

	@Override
	public int getLevel() {
		// Returns 0 when no video has been loaded.
		if (video == null) {
			return 0;
		}
		return video.getDfNum();
	}

	@Override
	public int getWatchTimeDuration() {
		return playPolling.getPlayTicks();
	}

	@Override
	public int getStayTimeDuration() {
		return playPolling.getElapsedTicks();
	}

	@Override
	public boolean isLocalPlay() {
		return playType == PlayType.LOCAL_PLAY;
	}

	@Override
	public boolean isPlayStageMain() {
		// Always true for this view.
		return true;
	}

	/**
	 * Set true when a new URI is loaded and false on a mode or level change.
	 */
	private boolean isVidChanged = true;
	private PolyvAuxiliaryVideoView mAuxiliaryVideoView = null;
	private View playerBufferingView = null;
	private boolean isAutoContinue = false;
	private boolean isAutoPlay = true;
	/**
	 * -1 means no speed has been captured yet.
	 */
	private float mSpeedWhenPrepared = -1.0F;
	private String playId = "";
	private String videoId = "";
	private PolyvBitRate bitRate = PolyvBitRate.ziDong;
	private Video.HlsSpeedType hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
	private PlayType playType = PlayType.IDLE;
	private PolyvVideoVO video = null;
	private PolyvPlaybackParam playbackParam;
	private String priorityMode = "video";
	private String currentMode = "video";
	/**
	 * Seconds before load-timeout message 12 fires, so 25 gives a 25000 ms delay.
	 */
	private int loadTimeoutSecond = 25;
	private String playPath;
	/**
	 * Holds the most recent option list handed to the player.
	 */
	private ArrayList<LogAttachment> optionParams = null;
	private final PlayPolling playPolling;
	/**
	 * At most one URI-setting task is tracked at a time; cancelSetVideoFuture clears it before a
	 * new one is created.
	 */
	private FutureTask<Boolean> mSetVideoFuture = null;
	private int seekType = 0;
	private boolean interruptFlag = false;

	private boolean isDestroy = false;
	private Future pptJsonFuture;

	/**
	 * 15 * 1024 * 1024 = 15728640, sent as the max-buffer-size option in video-ID playback.
	 */
	private long maxBuffer = 15 * 1024 * 1024;

	@Override
	public void setVideoPath(@NonNull String path) {
		setVideoURI(Uri.parse(path));
	}

	@Override
	public void setVideoPath(String path, Map<String, String> headers) {
		setVideoURI(Uri.parse(path), headers);
	}

	@Override
	public void setVideoURI(@NonNull Uri uri) {
		setVideoURI(uri, false);
	}

	@Override
	public void setVideoURI(Uri uri, Map<String, String> headers) {
		setVideoURI(uri, headers, false);
	}

	@Override
	public void setPPTVideoURI(@NonNull Uri uri) {
		setVideoURI(uri, true);
	}

	private void setVideoURI(@NonNull Uri uri, boolean isPPT) {
		setVideoURI(uri, null, isPPT);
	}

	/**
	 * Credentials are checked synchronously. A child account needs a user ID and a child app ID;
	 * any other account needs a user ID, a read token and a write token. A failure reports 20010
	 * and leaves all playback state untouched.
	 */
	private void setVideoURI(@NonNull final Uri uri, final Map<String, String> headers, final boolean isPPT) {
		// 校验账号配置
		if (PolyvSDKClient.getInstance().isChildAccount()) {
			if (TextUtils.isEmpty(PolyvSDKClient.getInstance().getUserId())
					|| TextUtils.isEmpty(PolyvSDKClient.getInstance().getChildAppId())) {
				callOnVideoPlayErrorListener(20010, playId, videoId);
				setPlayerBufferingViewVisibility(View.GONE);
				return;
			}
		} else if (TextUtils.isEmpty(PolyvSDKClient.getInstance().getUserId())
				|| TextUtils.isEmpty(PolyvSDKClient.getInstance().getReadtoken())
				|| TextUtils.isEmpty(PolyvSDKClient.getInstance().getWritetoken())) {
			callOnVideoPlayErrorListener(20010, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return;
		}
		executorServiceExecute(new Runnable() {
			@Override
			public void run() {
				// interruptFlag is reset so the posted future is not skipped. Release runs before
				// resetProperty and initSetting, and playType is set only after those finish.
				interruptFlag = false;
				isVidChanged = true;
				playPolling.setEnabled(true);
				releaseInterior();
				resetProperty();
				initSetting(isPPT);
				playType = PlayType.URI_PLAY;
				if (mAuxiliaryVideoView != null) {
					mAuxiliaryVideoView.hide();
				}
				setPPTLiveViewVisibility(View.VISIBLE);
				setPlayerBufferingViewVisibility(View.VISIBLE);
				setVideoURIFromSelfUrlPlay(uri, headers);
			}
		});
	}

	@Override
	public void setPlackbackParam(PolyvPlaybackParam playbackParam) {
		this.playbackParam = playbackParam;
	}

	// 直接播放URI时的播放器参数配置
	private void setVideoURIFromSelfUrlPlay(@NonNull Uri uri, Map<String, String> headers) {
		// The URL-play listeners replace whichever listeners the video-ID path installed.
		super.setOnCompletionListener(urlPlayCompletionListener);
		super.setOnPreparedListener(urlPlayPreparedListener);
		super.setOnErrorListener(urlPlayErrorListener);
		super.setOnInfoListener(urlPlayInfoListener);
		ArrayList<LogAttachment> options = new ArrayList<>();
		options.add(new LogAttachment(1, "user_agent", PolyvUtils.getUserAgent()));
		options.add(getAutoPlayPlayerOption(isAutoPlay));
		if (seekType == 1) {
			options.add(new LogAttachment(4, "enable-accurate-seek", "1"));
		} else {
			options.add(new LogAttachment(4, "enable-accurate-seek", "0"));
		}
		// Without autoplay, render-wait-start is added and the start position becomes 1. A saved
		// progress of 5000 overrides that to 5000. With autoplay on and no saved progress,
		// seekAtStart stays 0 and no seek option is added.
		int seekAtStart;
		if (!isAutoPlay) {
			options.add(new LogAttachment(4, "render-wait-start", "1"));
			seekAtStart = 1;
		} else {
			seekAtStart = 0;
		}
		// 续播：从保存的进度开始
		if (isAutoContinue) {
			// Progress for URI playback is looked up by the full URI string.
			PolyvPathProgressVO pathProgress = PolyvSDKClient.getInstance().getPathProgressService().getPathProgress(uri.toString());
			if (pathProgress != null && pathProgress.getProgress() > 0) {
				seekAtStart = pathProgress.getProgress();
			}
		}
		if (seekAtStart > 0) {
			options.add(new LogAttachment(4, "seek-at-start", String.valueOf(seekAtStart)));
		}
		// Each option becomes one row of {category, name, value}, so three options produce a 3x3
		// array.
		Object[][] optionArray = new Object[options.size()][3];
		int index = 0;
		for (LogAttachment option : options) {
			optionArray[index][0] = option.getCategory();
			optionArray[index][1] = option.getName();
			optionArray[index][2] = option.getValue();
			index++;
		}
		optionParams = options;
		setOptionParameters(optionArray);
		handlerSetVideoURI(uri, headers);
	}

	private void setVideoURIFromSelf(@NonNull String path, ArrayList<LogAttachment> optionParams) {
		setVideoURIFromSelf(Uri.parse(path), optionParams);
	}

	// 通过视频ID播放时的播放器参数配置
	private void setVideoURIFromSelf(@NonNull Uri uri, ArrayList<LogAttachment> optionParams) {
		super.setOnCompletionListener(mCompletionListener);
		super.setOnPreparedListener(mPreparedListener);
		super.setOnErrorListener(mErrorListener);
		super.setOnInfoListener(mInfoListener);
		// A null list is replaced with a new one. Otherwise entries are appended to the caller's
		// list, and that same list is stored in the field.
		if (optionParams == null) {
			optionParams = new ArrayList<>();
		}
		if (seekType == 1) {
			optionParams.add(new LogAttachment(4, "enable-accurate-seek", "1"));
		} else {
			optionParams.add(new LogAttachment(4, "enable-accurate-seek", "0"));
		}
		optionParams.add(new LogAttachment(4, "max-buffer-size", "" + maxBuffer));
		optionParams.add(new LogAttachment(1, "user_agent", PolyvUtils.getUserAgent()));
		int seekAtStart;
		if (!isAutoPlay) {
			optionParams.add(new LogAttachment(4, "render-wait-start", "1"));
			seekAtStart = 1;
		} else {
			seekAtStart = 0;
		}
		// 续播：从保存的进度开始
		if (isAutoContinue) {
			// Progress for this path is looked up by videoId rather than by URI.
			PolyvVideoProgressVO videoProgress = PolyvSDKClient.getInstance().getVideoProgressService()
					.getVideoProgress(videoId);
			if (videoProgress != null && videoProgress.getProgress() > 0) {
				seekAtStart = videoProgress.getProgress();
			}
		}
		if (seekAtStart > 0) {
			optionParams.add(new LogAttachment(4, "seek-at-start", String.valueOf(seekAtStart)));
		}
		Object[][] optionArray = new Object[optionParams.size()][3];
		int index = 0;
		for (LogAttachment option : optionParams) {
			optionArray[index][0] = option.getCategory();
			optionArray[index][1] = option.getName();
			optionArray[index][2] = option.getValue();
			index++;
		}
		this.optionParams = optionParams;
		setOptionParameters(optionArray);
		handlerSetVideoURI(uri);
	}

	private void handlerSetVideoURI(Uri uri) {
		handlerSetVideoURI(uri, null);
	}

	private void handlerSetVideoURI(final Uri uri, final Map<String, String> headers) {
		// A null URI leaves playPath null.
		playPath = uri == null ? null : uri.toString();
		// The timeout is armed before the old future is cancelled, and that cancel may block for
		// up to 5 seconds.
		startTimeoutCountdown(12, loadTimeoutSecond);
		cancelSetVideoFuture();
		// isDestroy and interruptFlag are checked when the handler runs the task, not when it is
		// posted. A destroy or interrupt in between means the URI is never set and the task
		// returns false.
		mSetVideoFuture = new FutureTask<>(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				if (!isDestroy && !interruptFlag) {
					PolyvSettings settings = new PolyvSettings(mContext.getApplicationContext());
					if ("audio".equals(currentMode)) {
						settings.changeToAudioRenderViewType();
					} else {
						settings.changeToVideoRenderViewType();
					}
					Map<String, String> playerHeaders;
					if (headers != null) {
						playerHeaders = new HashMap<>();
						for (String key : headers.keySet()) {
							// Non-null header values get a leading space, so "abc" becomes " abc";
							// null values stay null.
							playerHeaders.put(key, headers.get(key) != null ? " " + headers.get(key) : null);
						}
					} else {
						playerHeaders = null;
					}
					PolyvVideoView.super.setVideoURI(uri, playerHeaders);
					pptCallback();
					return true;
				}
				return false;
			}
		});
		handler.post(mSetVideoFuture);
	}

	private void pptCallback() {
		// A PPT lookup still in progress from an earlier load is cancelled before a new one is
		// submitted.
		if (pptJsonFuture != null && !pptJsonFuture.isCancelled() && !pptJsonFuture.isDone()) {
			pptJsonFuture.cancel(true);
		}
		pptJsonFuture = PolyvAPIHelper.submitTask(new Runnable() {
			@Override
			public void run() {
				// videoId is copied once. If the field changes during the network fetch, the
				// fetched result is dropped.
				String vid = videoId;
				if (vid == null) {
					return;
				}
				if (video != null && video.hasPPT()) {
					// A successful response whose page list is empty is reported as null info.
					// Play types other than online or local produce no callback when the video has
					// PPT.
					if (playType == PlayType.ONLINE_PLAY) {
						PolyvReqUtils.Data ppt = PolyvAPIHelper.getPPTJson(vid);
						if (!vid.equals(videoId)) {
							return;
						}
						if (ppt.isSuccess()) {
							PolyvPptInfo pptInfo = PolyvPptInfo.format2PptInfo(vid, ppt.data);
							callOnPPTStatusListener(vid, true, pptInfo.getPages().size() > 0 ? pptInfo : null);
						} else {
							callOnPPTStatusListener(vid, true, null);
						}
					} else if (playType == PlayType.LOCAL_PLAY) {
						//验证ppt
						PolyvValidatePptVO pptVO = PolyvVideoUtil.validatePpt(vid);
						// Local PPT counts only when the result is 1 and the info has at least one
						// page.
						if (pptVO != null && pptVO.getResult() == 1 && pptVO.getPptInfo() != null && pptVO.getPptInfo().getPages().size() > 0) {
							callOnPPTStatusListener(vid, true, pptVO.getPptInfo());
						} else {
							callOnPPTStatusListener(vid, true, null);
						}
					}
				} else {
					// No loaded video, or a video without PPT, reports false with null info.
					callOnPPTStatusListener(vid, false, null);
				}
			}
		});
	}

	/**
	 * A finished or already cancelled task is simply cleared. If cancel(true) fails, the method
	 * waits up to 5 seconds for the task and logs any exception. The field is null on every exit
	 * path.
	 */
	private void cancelSetVideoFuture() {
		if (mSetVideoFuture == null)
			return;

		if (mSetVideoFuture.isDone()) {
			mSetVideoFuture = null;
			return;
		} else if (mSetVideoFuture.isCancelled()) {
			mSetVideoFuture = null;
			return;
		}

		if (!mSetVideoFuture.cancel(true)) {
			// cancel失败，则等待最多5s
			try {
				mSetVideoFuture.get(5L, TimeUnit.SECONDS);
			} catch (Exception e) {
				Log.e("PolyvVideoView", PolyvSDKUtil.getExceptionFullMessage(e, -1));
			}
		}

		mSetVideoFuture = null;
	}

	/**
	 * Removing the pending message first keeps only one countdown for each what value.
	 */
	private void startTimeoutCountdown(int what, int second) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.sendEmptyMessageDelayed(what, second * 1000);
		}
	}

	private void stopTimeoutCountdown(int what) {
		if (handler != null) {
			handler.removeMessages(what);
		}
	}

	private void removeAllTimeoutCountdown() {
		stopTimeoutCountdown(12);
		stopTimeoutCountdown(13);
		stopTimeoutCountdown(14);
	}

	// 通过handler设置缓冲View的可见性
	public void setPlayerBufferingViewVisibility(final int visibility) {
		// The change is posted to the handler thread, and the view is null-checked again inside
		// the Runnable because it may be cleared before the post runs.
		if (playerBufferingView != null && handler != null) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (playerBufferingView != null) {
						playerBufferingView.setVisibility(visibility);
					}
				}
			});
		}
	}

	/**
	 * The listener fires only when the mode differs from currentMode. The mode is returned
	 * unchanged, and currentMode is not updated here.
	 */
	private String callOnChangeMode(String mode) {
		if (!currentMode.equals(mode)) {
			callOnChangeModeListener(mode);
		}
		return mode;
	}
}
