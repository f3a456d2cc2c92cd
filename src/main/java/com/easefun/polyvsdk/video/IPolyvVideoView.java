/*
 * Declares the full control surface of a Polyv video view: playback state queries, sound and
 * brightness, watch-log parameters, lifecycle hooks, routes and quality levels, questions and
 * subtitles, teasers, ads, PPT and auxiliary views, marquee, and loading by vid or strategy URL.
 * It extends the controller-facing MediaPlayerControl, so the same object is what a
 * PolyvBaseMediaController drives after setMediaPlayer, while setMediaController wires the other
 * direction. Many calls come as overload families in which older forms are deprecated next to a
 * replacement taking extra arguments such as a timeout, bitrate or main-thread flag.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.live.chat.IPolyvPPTView;
import com.easefun.polyvsdk.live.video.PolyvPlaybackParam;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.question.PolyvQuestionDoneAction;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Being a MediaPlayerControl means the view itself supplies start, pause, seek and position values
 * to a bound controller, including the boolean pause and long seek overloads.
 */
public interface IPolyvVideoView extends PolyvBaseMediaController.MediaPlayerControl {
	//播放状态----------------------------------------------
	/**
	 * 播放器Prepared
	 */
	boolean isPreparedState();

	/**
	 * 是完成状态
	 */
	boolean isCompletedState();

	/**
	 * 是否是异常结束播放状态
	 */
	boolean isExceptionCompleted();

	/**
	 * 是否处于可播放状态
	 */
	boolean isInPlaybackState();

	/**
	 * 是否正在缓冲状态
	 */
	boolean isBufferState();

	boolean isPlayState();

	boolean isPlayState(boolean playIfStop);

	/**
	 * 是否是暂停状态
	 */
	boolean isPauseState();

	/**
	 * Deprecated counterpart of isPauseState, which is not deprecated.
	 */
	@Deprecated
	boolean isPausState();

	boolean canStart();

	@Deprecated
	boolean isPlayStageMain();

	/**
	 * 是否是本地播放
	 */
	boolean isLocalPlay();

	//音量----------------------------------------------
	/**
	 * 是否打开了音量
	 */
	boolean isOpenSound();

	/**
	 * Sound is toggled by this open/close pair and read back through isOpenSound, separately from
	 * the integer volume below.
	 */
	void openSound();
	void closeSound();

	int getVolume();

	void setVolume(int volume);
	//亮度----------------------------------------------
	int getBrightness(Activity activity);

	/**
	 * Brightness comes in two forms: an Activity-taking getter with a void setter, and an
	 * Activity-free getter whose setter reports success as a boolean.
	 */
	int getBrightness();

	void setBrightness(Activity activity, int brightness);

	boolean setBrightness(int brightness);

	//观看日志参数----------------------------------------------
	void setViewLogParam1(String viewLogParam1);
	/**
	 * Each of the five log parameters has a matching getter below; viewer name and viewer param
	 * follow the same set/get pattern.
	 */
	void setViewLogParam2(String viewLogParam2);
	void setViewLogParam3(String viewLogParam3);
	void setViewLogParam4(String viewLogParam4);
	void setViewLogParam5(String viewLogParam5);
	String getViewLogParam1();
	String getViewLogParam2();
	String getViewLogParam3();
	String getViewLogParam4();
	String getViewLogParam5();
	void setViewerName(String viewerName);
	String getViewerName();
	@Deprecated
	void setViewerId(String viewerId);
	@Deprecated
	String getViewerId();
	void setViewerParam(String viewerParam);
	String getViewerParam();

	//状态记录----------------------------------------------
	/**
	 * Activity 恢复时调用
	 */
	void onActivityResume();

	/**
	 * Activity 停止时调用
	 */
	boolean onActivityStop();

	/**
	 * Stay time and watch time are tracked as two separate durations, each returned as an int.
	 */
	int getStayTimeDuration();
	int getWatchTimeDuration();

	void enableLocalViewLog(boolean enable);

	/**
	 * The view declares both release and destroy, as the controller interface also does.
	 */
	void release();

	void destroy();

	//手势----------------------------------------------
	/**
	 * 设置是否需要手势识别
	 */
	void setNeedGestureDetector(boolean needGestureDetector);
	boolean getNeedGestureDetector();

	/**
	 * 获取手势识别器
	 */
	GestureDetector getGestureDetector();

	@Deprecated
	void playNext();
	/**
	 * Routes are ints counted by getRouteCount and modes are strings; changeMode can also take a
	 * route, and changeRoute returns a success flag where changeMode returns nothing.
	 */
	int getCurrentRoute();
	int getRouteCount();
	String getCurrentMode();
	void changeMode(String mode);
	void changeMode(String mode, int rout);
	boolean changeRoute(int route);

	/**
	 * The single-int load and buffer timeout setters are deprecated beside forms taking a leading
	 * boolean named support along with the seconds.
	 */
	@Deprecated
	void setLoadTimeoutSecond(int timeoutSecond);

	void setLoadTimeoutSecond(boolean support, int timeoutSecond);

	@Deprecated
	void setBufferTimeoutSecond(int timeoutSecond);

	void setBufferTimeoutSecond(boolean support, int timeoutSecond);

	/**
	 * changeQuestion accepts a null list, while insertQuestion requires a non-null question.
	 */
	void changeQuestion(int onlyPlayTime, @Nullable ArrayList<PolyvQuestionVO> questionVO);

	void insertQuestion(@NonNull PolyvQuestionVO polyvQuestionVO);

	/**
	 * The done action must be one of the values allowed by the PolyvQuestionDoneAction.DoneAction
	 * annotation.
	 */
	void doneQuestion(@PolyvQuestionDoneAction.DoneAction int doneAction);

	/**
	 * Subtitle change by vid returns a success flag; getCurrSRTKey and getVideo are Nullable, so
	 * callers check before use.
	 */
	boolean changeSRT(@NonNull String vid);

	@Nullable
	String getCurrSRTKey();

	@Nullable
	PolyvVideoVO getVideo();

	@Deprecated
	void answerQuestion(boolean isTrue, String srtContent);

	@Deprecated
	void answerQuestion();

	@Deprecated
	void answerQuestion(@NonNull List<Integer> arrAnswer);

	/**
	 * answerQuestion2 and skipQuestion2 are the undeprecated answer and skip calls; every other
	 * answer and skip form here is deprecated.
	 */
	void answerQuestion2(@NonNull List<Integer> arrAnswer);

	@Deprecated
	void skipQuestion();

	void skipQuestion2();

	@Deprecated
	void answerQuestionFault();

	@Deprecated
	void clearGestureInfo();

	void setQuestionOverdueTime(int hour, int minute, int time);

	void setQuestionAnswerOverdueTime(int hour, int minute, int time);

	@Deprecated
	void setStartOnPrepared(boolean startOnPrepared);

	@Deprecated
	boolean isStartOnPrepared();

	@Deprecated
	void setUserAgent(String userAgent);

	/**
	 * 设置播放路径及请求头
	 */
	void setVideoPath(String path, Map<String, String> header);

	/**
	 * The four setVid overloads cover every combination of an optional bitrate and optional
	 * startNow flag, with vid always NonNull.
	 */
	void setVid(@NonNull String vid);

	void setVid(@NonNull String vid, boolean startNow);
	void setVid(@NonNull String vid, int bitrate);
	void setVid(@NonNull String vid, int bitrate, boolean startNow);

	/**
	 * The HlsSpeedType forms of setVid, and the speed-type setters and getter below, are all
	 * deprecated.
	 */
	@Deprecated
	void setVid(@NonNull String vid, boolean startNow,
						   @NonNull Video.HlsSpeedType hlsSpeedType);
	@Deprecated
	void setVid(@NonNull String vid, int bitrate, boolean startNow,
						   @NonNull Video.HlsSpeedType hlsSpeedType);

	@Deprecated
	void changeHlsSpeedType(Video.HlsSpeedType hlsSpeedType);

	@Deprecated
	void changeHlsSpeedType(Video.HlsSpeedType hlsSpeedType, boolean isKeepInMainThread);

	@Deprecated
	Video.HlsSpeedType getHlsSpeedType();

	/**
	 * 设置自定义试看
	 * @param path teaserVideoPath
	 * @param time teaserTime
	 */
	boolean setCustomTeaser(String path, int time);

	//-----------播放器的参数控制-----------
	void setOpenTeaser(boolean openTeaser);

	void setOpenAd(boolean openAd);

	void setOpenSRT(boolean isOpen);

	/**
	 * 设置最大缓冲
	 */
	void setMaxBuffer(long second);

	/**
	 * Preload can be switched with or without a nextPlayCount; isOpenPreload reads the flag back.
	 */
	void setOpenPreload(boolean openPreload);

	void setOpenPreload(boolean openPreload, int nextPlayCount);

	boolean isOpenPreload();

	String getPlayId();

	void setSeekType(int seekType);

	int getSeekType();

	//-----------MediaController-----------
	@Deprecated
	void setMediaController(com.easefun.polyvsdk.ijk.widget.media.IMediaController mediaController);

	/**
	 * This is the undeprecated controller setter; getMediaController returns the same
	 * PolyvBaseMediaController type.
	 */
	void setMediaController(PolyvBaseMediaController mediaController);

	//-----------initAuxiliary-----------
	void setPPTLiveDrawView(IPolyvPPTView pptLiveDrawView, boolean landscape);

	/**
	 * PPT live layout change and resume calls accompany setPPTLiveDrawView, whose landscape flag
	 * is given when the draw view is set.
	 */
	void PPTLiveLayoutChange();

	void PPTLiveLayoutResume();

	boolean canShowControllerToPPTPlayback();

	void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView);

	/**
	 * 处理 PPT 直播的触摸事件
	 */
	boolean onPPTLiveTranTouchEvent(MotionEvent event, int evtData);

	/**
	 * 设置画面比例
	 * @return 是否设置成功
	 */
	boolean setAspectRatio(int aspectRatio);
	int getAspectRatio();

	boolean isDisableScreenCAP();

	void disableScreenCAP(Activity context, boolean closeScreenCAP);



	PolyvAuxiliaryVideoView getAuxiliaryVideoView();

	/**
	 * 获取播放器的MediaController
	 */
	PolyvBaseMediaController getMediaController();

	/**
	 * 是否使用了PPT
	 */
	boolean isPPTEnabled();

	/**
	 * 设置是否使用PPT
	 */
	void setPPTEnabled(boolean needPPT);

	boolean isPPTResume();

	void setPPTStatus(boolean enable);

	/**
	 * 获取当前码率
	 */
	int getBitRate();

	/**
	 * Quality changes by level or by bitrate; switchLevel and changeBitRate each come in plain,
	 * main-thread-flag and timeout forms, all returning a success flag.
	 */
	int getLevel();

	/**
	 * 切换清晰度
	 */
	boolean switchLevel(int level);

	/**
	 * 切换清晰度
	 */
	boolean switchLevel(int level, boolean isKeepInMainThread);

	boolean switchLevel(int level, int timeoutSecond);

	/**
	 * 切换码率
	 */
	boolean changeBitRate(int bitrate);

	boolean changeBitRate(int bitrate, boolean isKeepInMainThread);

	boolean changeBitRate(int bitrate, int timeoutSecond);

	/**
	 * 通过码率获取播放地址
	 */
	String getPlayPathWithBitRate(int levelOrBitrate);

	/**
	 * 获取当前播放路径
	 */
	String getCurrentPlayPath();

	/**
	 * 获取该视频的 id
	 * @return 获取该视频的 id
	 */
	@Nullable
	String getCurrentVid();

	/**
	 * 返回当前正在播放的 videoId
	 */
	@Nullable
	String getCurrentVideoId();

	void setAutoContinue(boolean autoContinue);

    /**
	 * 优先“速度”还是“画质”
	 */
	void setPriorityMode(String priorityMode);

    /**
	 * 优先“速度”还是“画质”
     */
	void setPriorityMode(String priorityMode, boolean isHighQuality);

	/**
	 * 获得优先“速度”还是“画质”
     */
	String getPriorityMode();

	/**
	 * Marquee needs both a view and an item; setOpenMarquee is a separate on/off switch.
	 */
	void setMarqueeView(PolyvMarqueeView polyvMarqueeView, PolyvMarqueeItem marqueeItem);

	/**
	 * 设置是否开启跑马灯
	 */
	void setOpenMarquee(boolean openMarquee);

	/**
	 * 设置缓冲时显示的视图
	 */
	@Deprecated
	void setMediaBufferingIndicator(@NonNull View view);

	/**
	 * 设置缓冲时显示的视图
	 */
    void setPlayerBufferingIndicator(@NonNull View mediaBufferingIndicator);

	@Deprecated
	void setVideoLayout(int layout);

	/** 设置回放参数 */
    void setPlackbackParam(PolyvPlaybackParam playbackParam);

	/**
	 * StudentId variants mirror setVid, setPPTVid and setVidByStrategy with a trailing studentId;
	 * only the setVidWithStudentId forms mark it NonNull.
	 */
	void setVidWithStudentId(@NonNull String vid, boolean startNow, @NonNull String studentId);

	void setVidWithStudentId(@NonNull String vid, @NonNull String studentId);
	
	void setVidWithStudentId(@NonNull String vid, int bitrate, @NonNull String studentId);
	
	void setVidWithStudentId(@NonNull String vid, int bitrate, boolean startNow, @NonNull String studentId);
	
	void setPPTVidWithStudentId(@NonNull String vid, int bitrate, boolean startNow, String studentId);
	
	void setPPTVid(@NonNull String vid, int bitrate, boolean startNow);
	
	/**
	 * Strategy loading takes a URL and an int timeout, optionally with a bitrate and a studentId.
	 */
	void setVidByStrategyWithStudentId(String strategyUrl, int timeout, String studentId);

	void setVidByStrategy(String strategyUrl, int timeout);
	
	void setVidByStrategyWithStudentId(String strategyUrl, int timeout, int bitrate, String studentId);
	
	void setVidByStrategy(String strategyUrl, int timeout, int bitrate);

	void setOpenQuestion(boolean openQuestion);

	void setPPTVideoURI(@NonNull Uri pptVideoUri);

	/**
	 * 设置是否自动播放
	 */
	void setAutoPlay(boolean autoPlay);


}
