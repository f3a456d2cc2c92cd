/*
 * A video view that layers bitrate switching, seek throttling, pause/resume, viewer and log
 * parameters, and teardown over the player and listener machinery of its superclass. switchLevel
 * runs a synchronous set of checks, then queues the real switch on an executor. There it saves
 * progress, releases the player and lets PlayStrategy pick local or network playback. pause, start
 * and releaseInterior also drive optional helpers: the auxiliary ad view, the media controller,
 * questions, subtitles and a PPT drawing view. Shared fields such as videoId, bitRate,
 * hlsSpeedType, video and playPolling are read both on the caller's thread and inside the queued
 * tasks.
 */
package com.easefun.polyvsdk.video;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.live.chat.IPolyvLiveInnerPPTView;
import com.easefun.polyvsdk.live.chat.IPolyvPPTView;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.question.PolyvQuestion;
import com.easefun.polyvsdk.srt.PolyvSRTHandler;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoProgressVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsVideoPlay;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView{
	// player
	private final Context mContext;
	private boolean isVidChanged = true;
	// auxiliary
	private PolyvAuxiliaryVideoView mAuxiliaryVideoView = null;
	// control media
	private PolyvBaseMediaController mMediaController = null;
	private boolean isOpenAd = false;
	private boolean isAutoContinue = false;
	//在线播放
	private final PlayPolling playPolling;
	//观看者信息
	private String viewerName = "";
	private String viewerParam = "";
	private String viewLogParam1 = "";
	private String viewLogParam3 = "";
	private String viewLogParam4 = "";
	private String viewLogParam5 = "";
	//当前缓冲百分比
	private int mCurrentBufferPercentage = 0;
	// 判断是否正在视频正在缓冲
	private boolean isBuffering = false;
	//准备播放时的播放速度，-1表示没有播放速度（切换码率等影响播放速度）
	private float mSpeedWhenPrepared = -1;
	//上一次seek的时机
	private long mSeekLastTime = 0;
	//加载等待的oncomplete回调时是否被停止
	private boolean isLoadingStop = false;
	//播放异常的完成回调加载VO时是否被停止
	private boolean isExceptionCompleted = false;
	//PPT讲义
	private boolean isPPTPlayback;
	private IPolyvPPTView pptDrawView;
	//PPT讲义 当是使用内置直播PPTView时使用
	private IPolyvLiveInnerPPTView pptInnerDrawView;
	private boolean isPPTResume;
	//标记PPT讲义的生命周期是否可操控
	private boolean isLifeBeControlledByThis;
	// 视频有关
	private String playId = "";
	private String videoId = "";
	private PolyvBitRate bitRate = PolyvBitRate.ziDong;
	private Video.HlsSpeedType hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
	private PolyvVideoVO video = null;
	private String playPath;
	private String currentPlayPath;
	private final PolyvSRTHandler polyvSRT;
	private final PolyvQuestion polyvQuestion;
	private String priorityMode = "video";
	private String currentMode = "video";
	private boolean interruptFlag = false;
	private boolean isDestroy = false;

	/**
	 * Checks run in a fixed order: video id, bitrate number, speed type, player, same bitrate,
	 * loaded video object, bitrate ceiling, storage permission, then availability for the play
	 * mode. Most failures report an error code and hide the buffering view. A switch to the
	 * current bitrate, or a missing video object, returns false without reporting anything. A true
	 * result only means the switch was queued, and the queued task can still fail through the
	 * error listener.
	 */
	@Override
	public boolean switchLevel(int bitRateNum, int playMode) {
		// 判断视频ID导致循环中断是否有效
		if (!PolyvSDKUtil.validateVideoId(videoId)) {
			callOnVideoPlayErrorListener(20014, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		// 判断试图切换的码率是否存在
		PolyvBitRate newBitRate = PolyvBitRate.getBitRate(bitRateNum);
		if (newBitRate == null) {
			callOnVideoPlayErrorListener(20015, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		//判断视频速度是否为空
		if (hlsSpeedType == null) {
			callOnVideoPlayErrorListener(30001, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		// 判断播放器不存在可能导致空指针异常
		if (super.getMediaPlayer() == null) {
			callOnVideoPlayErrorListener(30009, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		// 判断切换码率是否与当前码率相同
		if (this.bitRate == newBitRate) {
			return false;
		}
		// 判断视频音频对象是否存在可能导致空指针异常
		if(video == null){
			return false;
		}
		// 判断视频音频不存在该码率的文件
		if (newBitRate != PolyvBitRate.ziDong && newBitRate.getNum() > video.getDfNum()) {
			callOnVideoPlayErrorListener(30014, playId, videoId);
			setPlayerBufferingViewVisibility(View.GONE);
			return false;
		}
		//SD卡权限判断
		if (playMode == 3) {
			// Without write permission, local-only mode (3) is refused only when a download
			// directory is set and its path does not contain external storage's
			// Android/data/<package name>. With no download directory, this check passes.
			if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
				if(PolyvSDKClient.getInstance().getDownloadDir() != null && PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath() != null){
					File sdCardFilesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + mContext.getPackageName());
					if (!PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath().contains(sdCardFilesDir.getAbsolutePath())) {
						callOnVideoPlayErrorListener(30018, playId, videoId);
						setPlayerBufferingViewVisibility(View.GONE);
						return false;
					}
				}
			}
		}
		if (newBitRate == PolyvBitRate.ziDong) {
			if (playMode == 3) {
				// 本地播放的自动清晰度判断
				boolean lowBRFlag = false;
				// Walks the bitrates in the order getDescBitRateList(false) returns them and stops
				// at the first local result of type 1. A type 3 result at any bitrate aborts at
				// once with 20007.
				for (PolyvBitRate tempBitE : PolyvBitRate.getDescBitRateList(false)) {
					LocalVideoLoadResult localLoadR=PolyvVideoUtil.loadLocalVideo(videoId, tempBitE.getNum(), hlsSpeedType);
					Log.i("PolyvVideoView", "loadViewReturnVO.getType=" + localLoadR.getType());
									if (localLoadR.getType() == 1) {
										lowBRFlag = true;
										break;
									} else if (localLoadR.getType() == 3) {
										callOnVideoPlayErrorListener(20007, playId, videoId);
										setPlayerBufferingViewVisibility(View.GONE);
										return false;
									}
				}
				// 无法播放的情况
				if (!lowBRFlag) {
					callOnVideoPlayErrorListener(30002, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			} else if (playMode == 2) {
				// 网络播放的自动清晰度判断：需要检查网络
				if (!PolyvSDKUtil.isOpenNetwork(mContext)) {
					cleanSurfaceHolderCanvas();
					callOnVideoPlayErrorListener(20003, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			} else {
				// 自动清晰度判断：网络、本地
				boolean isHaveLocal = false;
				// Unlike the local-only loop, this one never breaks and ignores type 3 results; it
				// only records whether any bitrate has a type 1 local result. The network is
				// checked only when none does.
				for (PolyvBitRate tempBitE : PolyvBitRate.getDescBitRateList(false)) {
					LocalVideoLoadResult localLoadR = PolyvVideoUtil.loadLocalVideo(videoId, tempBitE.getNum(), hlsSpeedType);
					if (localLoadR.getType() == 1) {
						isHaveLocal = true;
					}
				}
				if (!isHaveLocal) {
					if (!PolyvSDKUtil.isOpenNetwork(mContext)) {
						cleanSurfaceHolderCanvas();
						callOnVideoPlayErrorListener(20003, playId, videoId);
						setPlayerBufferingViewVisibility(View.GONE);
						return false;
					}
				}
			}
		} else {
			if (playMode == 3) {
				// 本地播放的指定清晰度判断
				LocalVideoLoadResult localLoadR = PolyvVideoUtil.loadLocalVideo(videoId, newBitRate.getNum(), hlsSpeedType);
				if (localLoadR.getType() == 3) {
					callOnVideoPlayErrorListener(20007, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}else if (localLoadR.getType() == 2) {
					callOnVideoPlayErrorListener(30002, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			} else if (playMode == 2) {
				// 网络播放的指定清晰度判断：需要检查网络
				if (!PolyvSDKUtil.isOpenNetwork(mContext)) {
					cleanSurfaceHolderCanvas();
					callOnVideoPlayErrorListener(20003, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			} else {
				// 指定清晰度判断：网络、本地
				LocalVideoLoadResult localLoadR = PolyvVideoUtil.loadLocalVideo(videoId, newBitRate.getNum(), hlsSpeedType);
				// In mixed mode a fixed bitrate fails only when the local result is type 2 and the
				// network is down. Any other local result lets the switch go ahead.
				if (localLoadR.getType() == 2 && !PolyvSDKUtil.isOpenNetwork(mContext)) {
					cleanSurfaceHolderCanvas();
					callOnVideoPlayErrorListener(20003, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return false;
				}
			}
		}
		// The task re-reads the mutable fields at run time, so the id, bitrate, speed, player and
		// ceiling checks are repeated against whatever state exists when the executor runs it.
		executorServiceExecute(new Runnable() {
			@Override
			public void run() {
				// 判断视频ID导致循环中断是否有效
				if (!PolyvSDKUtil.validateVideoId(videoId)) {
					callOnVideoPlayErrorListener(20014, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}
				// 判断试图切换的码率是否存在
				PolyvBitRate newBitRate = PolyvBitRate.getBitRate(bitRateNum);
				if (newBitRate == null) {
					callOnVideoPlayErrorListener(20015, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}
				//判断视频速度是否为空
				if (hlsSpeedType == null) {
					callOnVideoPlayErrorListener(30001, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return ;
				}
				// 判断播放器不存在可能导致空指针异常
				if (PolyvVideoView.super.getMediaPlayer() == null) {
					callOnVideoPlayErrorListener(30009, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}
				// 判断切换码率是否与当前码率相同
				if (bitRate == newBitRate) {
					return;
				}
				// 判断视频音频不存在该码率的文件
				if (newBitRate != PolyvBitRate.ziDong && newBitRate.getNum() > video.getDfNum()) {
					callOnVideoPlayErrorListener(30014, playId, videoId);
					setPlayerBufferingViewVisibility(View.GONE);
					return;
				}

				// Progress and the current speed are captured while the old player is still alive.
				// releaseInterior then tears that player down and clears currentPlayPath.
				saveVideoProgress(videoId);
				//切换前获取当前播放速度
				mSpeedWhenPrepared = getSpeed();
				isVidChanged = false;
				playPolling.setEnabled(false);
				releaseInterior();
				
				// 根据条件选择播放方式
				ArrayList<String> msgList = new ArrayList<String>();
				// resolve fills msgList with messages that are later passed to the error listener.
				// resolveMode returns 2 for local playback, using the strategy's own bitrate and
				// path, which can differ from newBitRate. Codes 3 to 8 each map to one error code,
				// and any other value falls back to network playback at the requested bitrate.
				PlayStrategy playStrategy = PlayStrategy.resolve(mContext, videoId, newBitRate, hlsSpeedType, playMode, msgList);
				int StrategyCode = playStrategy.resolveMode(videoId, newBitRate, hlsSpeedType, playMode, priorityMode);
				switch (StrategyCode) {
				case 2:
					gotoPlayLocalVideo(videoId, playStrategy.getBitRate(), hlsSpeedType, playStrategy.getLocalPath());
					break;
				case 3:
					callOnVideoPlayErrorListener(30002, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 4:
					callOnVideoPlayErrorListener(20007, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 5:
					callOnVideoPlayErrorListener(20003, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 6:
					callOnVideoPlayErrorListener(30018, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 7:
					callOnVideoPlayErrorListener(30021, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				case 8:
					callOnVideoPlayErrorListener(30024, playId, videoId, null, msgList);
					setPlayerBufferingViewVisibility(View.GONE);
					break;
				default:
					gotoPlayNetVideo(videoId, newBitRate, hlsSpeedType, false);
					break;
				}
			}
		});

		return true;
	}

	/**
	 * 切换速度
	 */
	@Deprecated
	@Override
	public void changeHlsSpeedType(Video.HlsSpeedType hlsSpeedType) {
		changeHlsSpeedType(hlsSpeedType, false);
	}

	@Deprecated
	@Override
	public void changeHlsSpeedType(Video.HlsSpeedType hlsSpeedType, boolean b) {
		// Null and SPEED_1X both map to speed 1.0; every other speed type maps to 1.5.
		if (hlsSpeedType == null) {
			setSpeed(1f);
		}else {
			if (hlsSpeedType == Video.HlsSpeedType.SPEED_1X) {
				setSpeed(1f);
			}else {
				setSpeed(1.5f);
			}
		}
	}

	@Override
	public void pause() {
		this.pause(false);
	}

	@Override
	public void pause(boolean ignoreAd) {
		// Audio focus is released before the player pauses. The PPT view and pause listeners
		// follow, and the pause advert runs last, only when ads are enabled, an auxiliary view
		// exists and ignoreAd is false.
		releaseTheAudioFocus();
		super.pause();
		PPTViewPause();
		callOnPlayPauseListenerPause();
		if (isOpenAd && !ignoreAd && mAuxiliaryVideoView != null) {
			mAuxiliaryVideoView.runPauseAdvert();
		}
	}

	@Override
	public void seekTo(long msec) {
		seekTo((int) msec);
	}

	@Override
	public void seekTo(int msec) {
		// 控制复用造成seekTo频繁调用
		long currentTime = System.currentTimeMillis();
		// The first seek only records its time. A later seek arriving within 100 ms of the
		// previous one blocks the calling thread for 100 ms, and an interrupt during that sleep is
		// swallowed. mSeekLastTime stores the time taken before any sleep.
		if (mSeekLastTime == 0) {
			mSeekLastTime = currentTime;
		} else {
			if (currentTime - mSeekLastTime < 100) {
				// 两次seek间隔过短时先等待
				try {
					TimeUnit.MILLISECONDS.sleep(100);
				} catch (InterruptedException e) {
				}
			}
			mSeekLastTime = currentTime;
		}

		// The usable duration is the smaller of the video object's duration and the player's.
		// Example: 60000 and 59800 give 59800, so a seek to 70000 becomes 58800 and is then
		// floored to 58000. A seek to 500 becomes 1000, and 0 or negative values pass through
		// unchanged.
		int videoDuration = video != null ? (int) Math.min(video.getDuration2Millisecond(), super.getDuration()) : super.getDuration();
		// 防止seek到接近尾部的位置导致跳过了oncompletion，并按秒向下取整
		if (msec > videoDuration)
			msec = videoDuration - 1000;
		if (msec > 0) {
			msec = msec < 1000 ? 1000 : msec;
			msec = msec / 1000 * 1000;
		}

		super.seekTo(msec);
	}

	@Override
	public int getBufferPercentage() {
		// Reports 0 whenever no media player exists, whatever value the field last held.
		return super.getMediaPlayer() != null ? mCurrentBufferPercentage : 0;
	}

	@Override
	public String getViewerId() {
		// The viewer id lives on the SDK client singleton, so every view sharing that client sees
		// the same value.
		return PolyvSDKClient.getInstance().getViewerId();
	}

	@Override
	public void setViewerId(String viewerId) {
		PolyvSDKClient.getInstance().setViewerId(viewerId);
	}

	@Override
	public String getViewerName() {
		return viewerName;
	}

	@Override
	public void setViewerName(String viewerName) {
		this.viewerName = viewerName;
	}

	@Override
	public String getViewerParam() {
		return viewerParam;
	}

	@Override
	public void setViewerParam(String viewerParam) {
		this.viewerParam = viewerParam;
	}

	@Override
	public String getViewLogParam1() {
		return viewLogParam1;
	}

	@Override
	public void setViewLogParam1(String viewLogParam1) {
		this.viewLogParam1 = viewLogParam1;
	}

	@Override
	public String getViewLogParam2() {
		// Log parameter 2 is read from the client's viewer info name, not from this view's
		// viewerName field.
		return PolyvSDKClient.getInstance().getViewerInfo().getViewerName();
	}

	@Override
	public void setViewLogParam2(String viewLogParam2) {
		PolyvSDKClient.getInstance().getViewerInfo().setViewerName(viewLogParam2);
	}

	@Override
	public String getViewLogParam3() {
		return viewLogParam3;
	}

	@Override
	public void setViewLogParam3(String viewLogParam3) {
		this.viewLogParam3 = viewLogParam3;
	}

	@Override
	public String getViewLogParam4() {
		return viewLogParam4;
	}

	@Override
	public void setViewLogParam4(String viewLogParam4) {
		this.viewLogParam4 = viewLogParam4;
	}

	@Override
	public String getViewLogParam5() {
		return viewLogParam5;
	}

	@Override
	public void setViewLogParam5(String viewLogParam5) {
		this.viewLogParam5 = viewLogParam5;
	}

	@Override
	public void release() {
		release(true);
	}

	@Override
	public void release(final boolean cleartargetstate) {
		//释放时中断循环
		interruptFlag = true;
		// Teardown is queued on the same executor that runs switchLevel's task rather than
		// performed on the caller's thread. interruptFlag is set before queuing, so it is visible
		// immediately.
		executorServiceExecute(new Runnable() {
			@Override
			public void run() {
				isVidChanged = false;
				playPolling.setEnabled(false);
				releaseInterior(cleartargetstate);
			}
		});	
	}
	
	private void releaseInterior() {
		releaseInterior(true);
	}

	private void releaseInterior(boolean cleartargetstate) {
		releaseInterior(cleartargetstate, true);
	}

	/**
	 * Progress for both the video id and the play path is saved before the player is released. An
	 * exception from super.release is logged and written to the log file, not rethrown, so the
	 * remaining cleanup still runs. Passing isResetException as false keeps isExceptionCompleted
	 * set.
	 */
	private void releaseInterior(boolean cleartargetstate, boolean isResetException) {
		saveVideoProgress(videoId);
		savePathProgress(playPath);
		try {
			super.release(cleartargetstate);
		} catch (Exception e) {
			String msg = PolyvSDKUtil.getExceptionFullMessage(e, -1);
			Log.e("PolyvVideoView", msg);
			ArrayList<String> msgList = new ArrayList<String>();
			msgList.add(msg);
			//记录错误日志
			PolyvLogFile.launcher(new PolyvStatisticsVideoPlay(playId, videoId, bitRate.getNum(), "playError"), msgList, null);
		}
		
		isBuffering = false;
		isLoadingStop = false;
		if (isResetException) {
			isExceptionCompleted = false;
		}
		playPolling.stopPolling();
		cleanSurfaceHolderCanvas();
		
		if (mAuxiliaryVideoView != null) {
			mAuxiliaryVideoView.release();
		}
		
		if (mMediaController != null) {
			mMediaController.release();
		}
		
		if (polyvQuestion != null) {
			polyvQuestion.release();
		}
		
		if (polyvSRT != null) {
			polyvSRT.release();
		}
		removeAllTimeoutCountdown();
		currentPlayPath = null;
	}

	@Override
	public void start() {
		//如果销毁则不播放
		if (isDestroy) {
			return;
		}
		// In a playback state the PPT view is force-resumed and the exception flag is cleared.
		// With auto-continue on, a completed video seeks to its saved progress first, but only if
		// that progress is above 0.
		if (isInPlaybackState()) {
			PPTViewResume(true);
			isExceptionCompleted = false;
			if (!TextUtils.isEmpty(videoId) && isAutoContinue && getCurrentState() == getStatePlaybackCompletedCode()) {
				PolyvVideoProgressVO progressVO = PolyvSDKClient.getInstance().getVideoProgressService().getVideoProgress(videoId);
				if (progressVO != null && progressVO.getProgress() > 0) {
					seekTo(progressVO.getProgress());
				}
			}
			try {
				requestTheAudioFocus();
				super.start();
			} catch (Exception e) {
				ArrayList<String> msgList = new ArrayList<String>();
				msgList.add(PolyvSDKUtil.getExceptionFullMessage(e, -1));
				// If starting throws, the error listener gets 20008 and the play listener and
				// buffering-view update are skipped.
				callOnVideoPlayErrorListener(20008, playId, videoId, msgList);
				return ;
			}
			callOnPlayPauseListenerPlay();
			setPlayerBufferingViewVisibility(View.GONE);
		}else if(isExceptionCompleted() && PolyvSDKUtil.isOpenNetwork(mContext)){//播放异常时，网络异常后接入网络时的重新加载视频数据
			changeMode(currentMode, 2, false);
		}
	}

	private boolean isPPTViewCanMove() {
		// True only when PPT playback is enabled, a draw view is bound and that view itself
		// reports it can move.
		return isPPTPlayback && pptDrawView != null && pptDrawView.isPPTViewCanMove();
	}

	@Override
	public void setPPTLiveDrawView(IPolyvPPTView drawView, boolean isLifeBeControlledByThis) {
		this.isPPTPlayback = true;
		this.pptDrawView = drawView;
		if (pptDrawView instanceof IPolyvLiveInnerPPTView) {
			this.pptInnerDrawView = (IPolyvLiveInnerPPTView) pptDrawView;
		}
		this.isLifeBeControlledByThis = isLifeBeControlledByThis;
	}

	private void PPTViewPause() {
		if (isPPTPlayback && pptDrawView != null) {
			if (isLifeBeControlledByThis) {
				pptDrawView.pause();
			}
		}
	}

	private void PPTViewResume() {
		PPTViewResume(false);
	}
	/**
	 * 回复直播PPT视图
	 *
	 * @param force true：强制使用，false：根据isPlaying决定是否使用
	 */
	private void PPTViewResume(boolean force) {
		// isPPTResume becomes true even when no view is bound or the view is not controlled here.
		// Without force, the view resumes only while the player is playing.
		this.isPPTResume = true;
		if (isPPTPlayback && pptDrawView != null && isLifeBeControlledByThis) {
			if (isPlaying() || force) {
				pptDrawView.resume();
			}
		}
	}
	
	@Override
	public boolean isPPTResume() {
		return isPPTResume;
	}
	
	@Override
	public void setPPTStatus(boolean isPPTResume) {
		this.isPPTResume = isPPTResume;
	}

	/**
	 * Destruction reaches the view only when PPT playback is on and its lifecycle is controlled by
	 * this view.
	 */
	private void PPTViewDestroy() {
		if (isPPTPlayback && pptDrawView != null) {
			if (isLifeBeControlledByThis) {
				pptDrawView.destroy(false);
			}
		}
	}
	
	private void setPPTLiveViewVisibility(int visibility) {
		if (!isPPTPlayback || pptDrawView == null){
			return;
		}
		// VISIBLE shows the PPT view with argument 5; any other visibility hides it with the same
		// argument.
		if (visibility == View.VISIBLE) {
			pptDrawView.showView(5);
		} else {
			pptDrawView.hideView(5);
		}
	}
}
