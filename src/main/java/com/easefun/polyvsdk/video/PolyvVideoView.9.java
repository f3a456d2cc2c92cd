/*
 * Adds playback behaviour on top of its listener-event base class. It pauses the PPT view on
 * errors and completion, maps trackball and media keys to play, pause and controller visibility,
 * and saves the playback position when the window goes away. It also drives the system music
 * volume and screen brightness, and manages an auxiliary view for teaser and ad playback, whose
 * end callback decides when the main video starts. Teaser, ad and preload flags are kept in fields
 * and pushed to the auxiliary view whenever one is attached, so they may be set before or after
 * it. Question and subtitle settings are forwarded to their handlers only when those handlers are
 * non-null.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.pathprogress.PathProgressDao;
import com.easefun.polyvsdk.database.videoProgress.VideoProgressDatabaseService;
import com.easefun.polyvsdk.question.PolyvQuestion;
import com.easefun.polyvsdk.srt.PolyvSRTHandler;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAuxiliaryPlayEndListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnBufferingUpdateListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnRemindCallbackListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener;
import com.easefun.polyvsdk.video.listener.internal.PolyvPreloadDelayPlayListener;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;
import com.easefun.polyvsdk.vo.PolyvVideoProgressVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    private View playerBufferingView = null;// 缓存视图
    private PolyvBaseMediaController mMediaController = null;// 媒体控制器


    /////////////////////////辅助视频/////////////////////////////////
    // 片头
    private boolean isOpenTeaser = false;
    // 广告
    private boolean isOpenAd = false;
    // 是否续播
    private boolean isAutoContinue = false;
    // 是否自动播放
    private boolean isAutoPlay = true;
    // 是否开启预加载
    private boolean isOpenPreload = false;
    // 预加载提前秒数
    private int preloadSecond = 0;
    // 是否已经停止加载
    private boolean isLoadingStop = false;
    private int streamMusicVolume = 0;// 系统音量
    private boolean isExceptionCompleted = false;//是否播放异常完成


    /** ---------------------------------- 数据 ---------------------------------- **/
    // 视频id
    private String videoId = "";
    // 视频路径
    private String playPath;
    private PlayType playType = PlayType.IDLE;// 默认空闲（视频播放已关闭）
    // 视频vo
    private PolyvVideoVO video = null;
    // 加载超时时长(秒)
    private int loadTimeoutSecond = 25;
    // 缓冲超时时长(秒)
    private int bufferTimeoutSecond = 15;
    /**
     * Both flags default to false and are set only by the two-argument timeout setters, together
     * with their clamped durations.
     */
    private boolean isOpenLoadTimeout, isOpenBufferTimeout;

    private int windowVisibility;// 当前view窗口可见性

    /**
     * Used for the audio manager, for the settings content resolver, and for the PPT and progress
     * services reached through the app context.
     */
    private final Context mContext;
    // 字幕
    private final PolyvSRTHandler polyvSRT;
    // 问答
    private final PolyvQuestion polyvQuestion;

    /////////////////////////辅助视频/////////////////////////////////
    //辅助视频(片头/广告)播放控制器
    private PolyvAuxiliaryVideoView mAuxiliaryVideoView = null;

    /**
     * Fills in the automatic bitrate and no attachments, then calls the full overload virtually,
     * so the PPT pause below runs for both error paths.
     */
    @Override
    protected void callOnErrorListener(IMediaPlayer mp, int extra, int what, String videoPath, String videoTitle, List<String> videoImage, List<String> srtList) {
        this.callOnErrorListener(mp, extra, what, videoPath, videoTitle, PolyvBitRate.ziDong.getNum(), videoImage, srtList, null);
    }

    // 出错时暂停PPT视图
    @Override
    protected void callOnErrorListener(IMediaPlayer mp, int extra, int what, String videoPath, String videoTitle, int bitrate, List<String> videoImage, List<String> srtList, List<LogAttachment> attachmentList) {
        // Base listeners are notified first, and the PPT view is paused after them.
        super.callOnErrorListener(mp, extra, what, videoPath, videoTitle, bitrate, videoImage, srtList, attachmentList);
        PPTViewPause();
    }

    // 播放完成时暂停PPT视图
    @Override
    protected void callOnCompletionListener(IMediaPlayer mp) {
        super.callOnCompletionListener(mp);
        PPTViewPause();
    }

    /**
     * Consumes every trackball event by returning true, even when nothing toggles. Controls only
     * toggle while in a playback state, or after an abnormal completion when a controller is
     * attached.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (isInPlaybackState() || (isExceptionCompleted() && mMediaController != null)) {
            toggleMediaControlsVisiblity();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyCodeSupported;
        // Back, volume, mute, menu, call and end-call keys count as unsupported, so they always
        // fall through to super and the system keeps handling them.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL)
            isKeyCodeSupported = true;
        else
            isKeyCodeSupported = false;
        if (isInPlaybackState() && isKeyCodeSupported && mMediaController != null) {
            // Headset hook and play/pause act as a toggle: pausing shows the controller so the
            // user sees the paused state, and starting hides it.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (isPlaying()) {
                    pause();
                    mMediaController.show();
                } else {
                    start();
                    mMediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                // The play key only starts when not already playing, but it is consumed either
                // way.
                if (!isPlaying()) {
                    start();
                    mMediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                // Stop is treated like pause here; nothing stops or releases the player.
                if (isPlaying()) {
                    pause();
                    mMediaController.show();
                }
                return true;
            } else {
                // Any other supported key toggles the controller and then still reaches super,
                // because this branch does not return.
                toggleMediaControlsVisiblity();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void saveVideoProgress(String videoId) {
        // Passing -1 makes the full overload read the live position instead.
        saveVideoProgress(videoId, -1);
    }

    /**
     * Saves the position to the video progress database keyed by video id. It skips empty ids, and
     * it skips a normal completion, so a finished video is not stored at its end. A completion
     * caused by an exception is still saved. Expired records are pruned before the insert.
     */
    private void saveVideoProgress(String videoId, int currentPosition) {
        if (TextUtils.isEmpty(videoId))
            return;

        if (!isExceptionCompleted && isCompletedState()) {
            return;
        }

        com.easefun.polyvsdk.database.videoProgress.VideoProgressDatabaseService videoProgressService = PolyvSDKClient.getInstance().getVideoProgressService();
        videoProgressService.deleteOverdueVideoProgress(0, 7, 0);// 清除过期的播放进度记录

        // Any non-positive argument falls back to the player's current position. If that is also
        // 0, for example before playback moved, nothing is written.
        if (currentPosition <= 0) {
            currentPosition = getCurrentPosition();
        }
        if (currentPosition > 0) {
            PolyvVideoProgressVO videoProgressVO = new PolyvVideoProgressVO(videoId, currentPosition);
            videoProgressService.insertVideoProgress(videoProgressVO);
        }
    }

    private void savePathProgress(String playPath) {
        // Passing -1 makes the full overload read the live position instead.
        savePathProgress(playPath, -1);
    }

    /**
     * Path progress is kept only for URI playback with a non-empty path and auto-continue enabled.
     * Unlike video progress, any completed state skips the save, even one caused by an exception.
     */
    private void savePathProgress(String playPath, int currentPosition) {
        if (playType != PlayType.URI_PLAY)
            return;

        if (TextUtils.isEmpty(playPath))
            return;

        if (!isAutoContinue)
            return;

        if (isCompletedState()) {
            return;
        }

        com.easefun.polyvsdk.database.pathprogress.PathProgressDao pathProgressService = PolyvSDKClient.getInstance().getPathProgressService();
        pathProgressService.deleteOlderThan(0, 7, 0);// 清除过期的播放进度记录

        // For example, an argument of 0 with a current position of 42000 stores 42000. A current
        // position of 0 stores nothing.
        if (currentPosition <= 0) {
            currentPosition = getCurrentPosition();
        }
        if (currentPosition > 0) {
            PolyvPathProgressVO pathProgressVO = new PolyvPathProgressVO(playPath, currentPosition);
            pathProgressService.save(pathProgressVO);
        }
    }

    /**
     * Does nothing without a controller; otherwise it flips between shown and hidden.
     */
    private void toggleMediaControlsVisiblity() {
        PolyvBaseMediaController mMediaController = this.mMediaController;
        if (mMediaController == null) {
            return;
        }
        if (mMediaController.isShowing()) {
            this.mMediaController.hide();
        } else {
            this.mMediaController.show();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The visibility is recorded before super runs, so other code sees the new value during
        // the callback.
        windowVisibility = visibility;

        if (visibility == View.GONE) {
            // Both savers run when the window is gone. Each returns early when its own
            // preconditions fail, so calling both is harmless.
            saveVideoProgress(videoId);
            savePathProgress(playPath);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    // 设置加载超时时长
    @Override
    @Deprecated
    public void setLoadTimeoutSecond(int loadTimeoutSecond) {
        // The deprecated form always enables the timeout.
        setLoadTimeoutSecond(true, loadTimeoutSecond);
    }

    @Override
    public void setLoadTimeoutSecond(boolean isOpenLoadTimeout, int loadTimeoutSecond) {
        this.isOpenLoadTimeout = isOpenLoadTimeout;

        // Short values are raised to 25: 10 becomes 25, and 40 stays 40. The duration is stored
        // even when the timeout is disabled.
        this.loadTimeoutSecond = Math.max(25, loadTimeoutSecond);
    }

    // 设置缓冲超时时长
    @Override
    @Deprecated
    public void setBufferTimeoutSecond(int bufferTimeoutSecond) {
        setBufferTimeoutSecond(true, bufferTimeoutSecond);
    }

    @Override
    public void setBufferTimeoutSecond(boolean isOpenBufferTimeout, int bufferTimeoutSecond) {
        this.isOpenBufferTimeout = isOpenBufferTimeout;
        // Values below 15 are raised to 15, for example 5 becomes 15. The value is stored even
        // when disabled.
        this.bufferTimeoutSecond = Math.max(15, bufferTimeoutSecond);
    }

    /**
     * Has a side effect: any non-zero reading is cached in streamMusicVolume, which openSound
     * later restores.
     */
    @Override
    public boolean isOpenSound() {
        AudioManager am = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 媒体音量
        if (current != 0) {
            streamMusicVolume = current;
        }
        return current != 0;
    }

    @Override
    public void openSound() {
        AudioManager am = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Without a remembered volume, meaning it was never sampled or the stream was already
        // muted when closed, the stream is set to half of max with integer division. For example,
        // a max of 15 gives 7.
        if (streamMusicVolume == 0) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
        } else {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, streamMusicVolume, 0);
        }
    }

    @Override
    public void closeSound() {
        AudioManager am = (AudioManager) mContext.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // The current level is remembered before muting. If it was already 0, a later openSound
        // falls back to half of max.
        streamMusicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    /**
     * Returns 0 on platforms older than FROYO or if the request throws; otherwise returns the
     * platform's focus result. The null listener means focus changes are never reported back, and
     * the gain is transient.
     */
    private int requestTheAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
            return 0;
        try {
            Context context = mContext.getApplicationContext();
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Abandons focus with the same null listener used for the request; any exception is swallowed.
     */
    private void releaseTheAudioFocus() {
        try {
            Context context = mContext.getApplicationContext();
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        } catch (Exception e) {
        }
    }

    // 调节音量
    @Override
    public void setVolume(int volume) {
        // The input is a percentage clamped to 0 to 100, so -5 becomes 0 and 130 becomes 100.
        if (volume < 0) {
            volume = 0;
        } else if (volume > 100) {
            volume = 100;
        }
        double percentage = (double) volume / 100;
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 媒体最大音量
        // Truncation loses precision: 50 percent with a max of 15 gives 7.5, which becomes 7.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (max * percentage), 0);
    }

    // 获取音量百分比
    @Override
    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 媒体音量
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 媒体最大音量
        // The reverse of setVolume also truncates: a level of 7 out of 15 gives 46, so
        // setVolume(50) followed by getVolume() returns 46, not 50.
        return (int) ((double) current / max * 100);
    }

    // 设置亮度（当前Activity）
    @Override
    public void setBrightness(Activity activity, int brightness) {
        // -1 passes through untouched as the window value that follows the system brightness.
        // Other non-positive values become 0 above JELLY_BEAN and 1 otherwise, and values above
        // 100 become 100.
        if (brightness <= 0 && brightness != -1) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                brightness = 0;
            } else {
                brightness = 1;// 为保证兼容性，所以亮度最低为1
            }
        } else if (brightness > 100) {
            brightness = 100;
        }
        Window mywindow = activity.getWindow();
        WindowManager.LayoutParams lp = mywindow.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = -1;
        } else {
            // Percent maps to the window's 0.0 to 1.0 range, for example 30 becomes 0.3.
            lp.screenBrightness = (float) brightness / 100;
        }
        mywindow.setAttributes(lp);
    }

    // 获取亮度百分比（当前Activity）
    @Override
    public int getBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        int brightness = 0;
        try {
            // When the window follows the system, the 0 to 255 system setting is scaled to
            // percent: 128 gives 12800/255, which is 50 after integer division.
            if (lp.screenBrightness == -1) {
                brightness = Settings.System.getInt(
                        activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
            } else {
                // A window override is scaled directly, for example 0.3 gives 30.
                brightness = (int) (lp.screenBrightness * 100);
            }
        } catch (Exception e) {
        }
        // Any exception while reading the system setting leaves the result at 0.
        return brightness;
    }

    // 设置亮度（需要Settings.System.WRITE_SETTINGS权限）
    @Override
    public boolean setBrightness(int brightness) {
        // Changes the system-wide brightness rather than only this window. The percentage is
        // clamped to 0 to 100 first.
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > 100) {
            brightness = 100;
        }
        try {
            int val = Settings.System.getInt(mContext.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
            // 切换自动调节模式为手动模式
            if (val == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(mContext.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Exception e) {
            Log.e(PolyvVideoView.class.getSimpleName(), PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return false;
        }
        // Percent maps to the 0 to 255 setting, for example 40 gives 102.
        int val = (int) (255f * brightness / 100);
        try {
            Settings.System.putInt(mContext.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, val);
            return true;
        } catch (Exception e) {
            Log.e(PolyvVideoView.class.getSimpleName(), PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return false;
        }
    }

    // 获取亮度百分比
    @Override
    public int getBrightness() {
        // A missing setting yields -1, which computes to (int)(-0.39), that is 0. The maximum of
        // 255 gives 100.
        int val = Settings.System.getInt(mContext.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1);
        return (int) ((float) val / 255 * 100);
    }

    @Override
    public boolean canStart() {
        // Starting is allowed exactly when the player is in a playback state.
        return isInPlaybackState();
    }

    //设置视频的适配尺寸
    @Override
    public void setVideoLayout(int layout) {
        // The boolean result of setAspectRatio is dropped.
        this.setAspectRatio(layout);
    }

    // 设置视频默认尺寸的方式
    @Override
    public boolean setAspectRatio(int aspectRatio) {
        // Returns false and changes nothing when there is no render view or the ratio is
        // unchanged. Otherwise the ratio is stored before being applied to the render view.
        if (getRenderView() == null)
            return false;
        if (getCurrentAspectRatio() == aspectRatio) {
            return false;
        }
        setCurrentAspectRatio(aspectRatio);
        getRenderView().setAspectRatio(aspectRatio);
        return true;
    }

    @Override
    public int getAspectRatio() {
        return getCurrentAspectRatio();
    }

    /**
     * 设置播放器缓存时显示的view
     */
    @Override
    public void setPlayerBufferingIndicator(@NonNull View view) {
        // Only stored here; the view is not added to any layout by this method.
        playerBufferingView = view;
    }

    @Override
    public void setMediaBufferingIndicator(@NonNull View view) {
        // Alias of setPlayerBufferingIndicator.
        setPlayerBufferingIndicator(view);
    }

    /**
     * ----------------------------------------------------------------------------------------------------------------------------
     *                                                       辅助视频(片头/广告)
     * ----------------------------------------------------------------------------------------------------------------------------
     **/

    /**
     * 设置辅助视频(片头/广告)播放控制器
     *
     * @param auxiliaryVideoView
     */
    @Override
    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
        // The flags stored so far are pushed first, so settings made before attaching still apply.
        // The ad and teaser listeners are then taken from the base class. Passing null only clears
        // the reference and skips all setup.
        this.mAuxiliaryVideoView = auxiliaryVideoView;
        if (this.mAuxiliaryVideoView != null) {
            this.mAuxiliaryVideoView.setOpenAd(isOpenAd);
            this.mAuxiliaryVideoView.setOpenTeaser(isOpenTeaser);
            this.mAuxiliaryVideoView.setOpenRemind(isOpenPreload, preloadSecond);
            this.mAuxiliaryVideoView.setOnAdvertisementOutListener(getOnAdvertisementOutListener());
            this.mAuxiliaryVideoView.setOnAdvertisementOutListener(getOnAdvertisementOutListener2());
            this.mAuxiliaryVideoView.setOnAdvertisementCountDownListener(getOnAdvertisementCountDownListener());
            this.mAuxiliaryVideoView.setOnAdvertisementEventListener(getOnAdvertisementEventListener());
            this.mAuxiliaryVideoView.setOnAdvertisementEventListener(getOnAdvertisementEventListener2());
            this.mAuxiliaryVideoView.setOnTeaserOutListener(getOnTeaserOutListener());
            this.mAuxiliaryVideoView.setOnTeaserCountDownListener(getOnTeaserCountDownListener());
            // The remind callback, configured from the preload settings, starts network playback
            // with autoplay off. The work goes through executorServiceExecute rather than running
            // inline in the callback.
            this.mAuxiliaryVideoView.setOnRemindCallback(new IPolyvOnRemindCallbackListener() {
                @Override
                public void callback() {
                    executorServiceExecute(new Runnable() {
                        @Override
                        public void run() {
                            playNetVideo(false);
                        }
                    });
                }
            });
            this.mAuxiliaryVideoView.setOnAuxiliaryPlayEndListener(new IPolyvOnAuxiliaryPlayEndListener() {
                @Override
                public void onBeforeEnd(boolean isAd) {
                    setPPTLiveViewVisibility(View.VISIBLE);
                    if (isAd) {
                        if (isAutoPlay) {
                            if (isInPlaybackState()) {
                                callOnPreloadPlayListener();
                                start();
                            } else {
                                // Without a prepared listener there is nowhere to hook a deferred
                                // start, so the ad ends without starting the main video.
                                if (mPreparedListener == null)
                                    return;
                                mPreparedListener.setOnPreloadDelayPlayListener(new PolyvPreloadDelayPlayListener() {
                                    @Override
                                    public void onPlay() {
                                        // If loading was stopped in the meantime, the start is
                                        // skipped, but the hook is still removed below.
                                        if (!isLoadingStop) {
                                            callOnPreloadPlayListener();
                                            start();
                                        }

                                        if (mPreparedListener == null)
                                            return;
                                        // Removes itself so the deferred start fires at most once.
                                        mPreparedListener.setOnPreloadDelayPlayListener(null);
                                    }
                                });
                            }
                        } else {
                            callOnPreloadPlayListener();
                        }
                    } else {
                        executorServiceExecute(new Runnable() {
                            @Override
                            public void run() {
                                playNetVideo(isAutoPlay);
                            }
                        });
                    }
                }

                // Nothing is done after the auxiliary playback fully ends.
                @Override
                public void onAfterEnd() {
                }
            });
        }
    }

    @Override
    public PolyvAuxiliaryVideoView getAuxiliaryVideoView() {
        return mAuxiliaryVideoView;
    }

    /**
     * 设置视频控制器（需要的话自定义实现）
     */
    @Override
    public void setMediaController(PolyvBaseMediaController controller) {
        // Kept locally for key, trackball and toggle handling, and also passed to the base class.
        this.mMediaController = controller;
        super.setMediaController(controller);
    }

    @Override
    public PolyvBaseMediaController getMediaController() {
        return this.mMediaController;
    }

    @Override
    public void setOpenTeaser(boolean openTeaser) {
        // Stored so an auxiliary view attached later receives it.
        this.isOpenTeaser = openTeaser;
        if (mAuxiliaryVideoView != null) {
            this.mAuxiliaryVideoView.setOpenTeaser(openTeaser);
        }
    }

    @Override
    public boolean setCustomTeaser(String path, int second) {
        // Unlike the flags, a custom teaser is not stored, so it only takes effect if the
        // auxiliary view is already attached; otherwise this returns false.
        if (mAuxiliaryVideoView != null) {
            return mAuxiliaryVideoView.setCustomTeaser(path, second);
        }
        return false;
    }


    @Override
    public void setOpenAd(boolean openAd) {
        // Stored so an auxiliary view attached later receives it.
        this.isOpenAd = openAd;
        if (mAuxiliaryVideoView != null) {
            this.mAuxiliaryVideoView.setOpenAd(openAd);
        }
    }

    @Override
    public void setOpenQuestion(boolean open) {
        // Not stored; the setting is dropped when there is no question handler.
        if (polyvQuestion != null) {
            polyvQuestion.setOpenQuestion(open);
        }
    }

    @Override
    public void setOpenSRT(boolean open) {
        // Not stored; the setting is dropped when there is no subtitle handler.
        if (polyvSRT != null) {
            polyvSRT.setOpenSRT(open);
        }
    }

    @Override
    public void setAutoContinue(boolean autoContinue) {
        // Gates savePathProgress, so path progress is saved only when this is true.
        this.isAutoContinue = autoContinue;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        // Read when auxiliary playback ends, to decide whether the main video starts on its own.
        this.isAutoPlay = autoPlay;
    }

    @Override
    public boolean isOpenPreload() {
        return isOpenPreload;
    }

    @Override
    public void setOpenPreload(boolean open) {
        // Defaults to a 1-second preload lead.
        setOpenPreload(open, 1);
    }

    @Override
    public void setOpenPreload(boolean open, int preloadSecond) {
        this.isOpenPreload = open;
        // The lead in seconds is stored without validation and is forwarded unchanged to any
        // current or later auxiliary view.
        this.preloadSecond = preloadSecond;
        if (mAuxiliaryVideoView != null) {
            this.mAuxiliaryVideoView.setOpenRemind(open, preloadSecond);
        }
    }

    /**
     * 设置提问过期时间
     */
    @Override
    public void setQuestionOverdueTime(int first, int second, int third) {
        // Forwarded only; the values are lost if there is no question handler.
        if (polyvQuestion != null) {
            polyvQuestion.setQuestionOverdueTime(first, second, third);
        }
    }

    /**
     * 设置答题过期时间
     */
    @Override
    public void setQuestionAnswerOverdueTime(int first, int second, int third) {
        // Forwarded only; the values are lost if there is no question handler.
        if (polyvQuestion != null) {
            polyvQuestion.setQuestionAnswerOverdueTime(first, second, third);
        }
    }

    /**
     * 设置缓冲进度监听器
     */
    @Override
    @Deprecated
    public void setOnBufferingUpdateListener(IPolyvOnBufferingUpdateListener l) {
        // This and the following deprecated setters only delegate to the base class and add no
        // behaviour of their own.
        super.setOnBufferingUpdateListener(l);
    }


    @Override
    @Deprecated
    public void setOnVideoPlayErrorLisener(IPolyvOnVideoPlayErrorListener l) {
        super.setOnVideoPlayErrorLisener(l);
    }

    @Deprecated
    @Override
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener l) {
        // The same listener also goes to the question handler, so both report play errors through
        // one callback.
        super.setOnVideoPlayErrorListener(l);
        if (polyvQuestion != null) {
            polyvQuestion.setOnVideoPlayErrorListener(l);
        }
    }

    /**
     * 设置视频播放错误监听器（同时设置给提问）
     */
    @Override
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        // The same listener also goes to the question handler, so both report play errors through
        // one callback.
        super.setOnVideoPlayErrorListener(l);
        if (polyvQuestion != null) {
            polyvQuestion.setOnVideoPlayErrorListener(l);
        }
    }

    /**
     * 设置播放完成监听器
     */
    @Override
    @Deprecated
    public void setOnCompletionListener(IPolyvOnCompletionListener l) {
        super.setOnCompletionListener(l);
    }

    /**
     * 设置资源准备完成监听器
     */
    @Override
    @Deprecated
    public void setOnPreparedListener(IPolyvOnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

    /**
     * 设置播放出错监听器
     */
    @Override
    @Deprecated
    public void setOnErrorListener(IPolyvOnErrorListener l) {
        super.setOnErrorListener(l);
    }


    @Override
    @Deprecated
    public void setOnErrorListener(IPolyvOnErrorListener2 l) {
        super.setOnErrorListener(l);
    }

    /**
     * 设置播放过程中消息传递监听器
     */
    @Override
    @Deprecated
    public void setOnInfoListener(IPolyvOnInfoListener l) {
        super.setOnInfoListener(l);
    }

    /**
     * 设置拖动完成监听器
     */
    @Override
    @Deprecated
    public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener l) {
        super.setOnSeekCompleteListener(l);
    }

    /**
     * 设置视频播放大小改变监听器
     */
    @Override
    @Deprecated
    public void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener l) {
        super.setOnVideoSizeChangedListener(l);
    }


    @Override
    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener l) {
        // Forwarded only; the listener is dropped when there is no subtitle handler.
        if (polyvSRT != null) {
            polyvSRT.setOnVideoSRTListener(l);
        }
    }
}
