/*
 * Drives a video player's overlay controls: a portrait bar set (rl_port) and a landscape one
 * (rl_land), plus speed, bit rate and video list popups, of which at most one is open at a time.
 * Timed work runs through one Handler: showProgress reposts SHOW_PROGRESS to land on the next
 * whole second, show and hide start and cancel that chain, HIDE is posted with the hide timeout,
 * and saveProgress reposts SAVE_PROGRESS every three seconds to record the furthest played
 * position in shared preferences, which canDragSeek reads back. The host supplies the player
 * through setMediaPlayer, the resizable container through initConfig and the mobile data prompt
 * through setPolyvNetworkDetetion, then calls preparedView to fill labels, bit rate options and
 * key frame ticks. Every click reaches onClick, which dispatches by view id and, unless the
 * controller is pinned open, restarts the five second hide timer. Bit rate changes leave as an
 * event bus event, and download, share and collect as listener callbacks.
 */
package widget.player;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.briteria.main.R;

import contants.Constants;

import eventbus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import model.ChapterDetail;
import model.Event;
import model.PlayBackInfoDetail;

import util.PolyvScreenUtils;
import util.PolyvTimeUtils;
import util.SharePreferenceUtil;
import util.ToastUtil;

/**
 * Player controller: portrait/landscape controls, speed, bit rate and video list selection.
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController implements View.OnClickListener {
    /**
     * The constructor context; videoActivity holds the same object cast to Activity.
     */
    private Context mContext = null;
    /**
     * Assigned by setMediaPlayer; the methods that read playback state check it for null, since
     * the controller exists before a player is attached.
     */
    PolyvVideoView videoView = null;
    private View parentView;
    private Activity videoActivity;
    /**
     * Message codes posted to handler; hide cancels HIDE and SHOW_PROGRESS, and disable cancels
     * every pending message.
     */
    private static final int SHOW_PROGRESS = 13;
    private static final int HIDE = 12;
    /**
     * Default auto-hide delay in milliseconds, used by show() and restarted after every click.
     */
    private static final int longTime = 5000;

    private ImageView polyvScreenLock;
    private TextView tv_title, tv_speed;
    private TextView tv_speed_portrait;
    private RelativeLayout rl_port, rl_land, rl_center_speed, rl_center_speed_portrait, rl_center_bit, rl_select_video;
    private RecyclerView rv_video_list;
    private LinearLayout rl_top;
    private RelativeLayout rl_bot;
    private ImageView iv_land, iv_port, iv_play, iv_play_land;
    private TextView tv_speed100_portrait, tv_speed125_portrait, tv_speed150_portrait, tv_speed200_portrait, tv_speed50_portrait, tv_speed75_portrait, tv_speed100, tv_speed125, tv_speed150, tv_speed200, tv_speed50, tv_speed75, tv_sc, tv_hd, tv_flu, tv_select_num;
    private PolyvTickSeekBar sb_play_land;
    TextView tv_curtime, tv_tottime, tv_curtime_land, tv_tottime_land;
    private SeekBar sb_play;
    private View view;
    private TextView tv_bit;
    private ImageView iv_finish, iv_downLoad, iv_share, iv_collect;
    /**
     * These flags are read by preparedView, so a change made after it takes effect only when
     * preparedView runs again; refreshCollect updates the collect icon at once.
     */
    private boolean isShowDownload = true;
    private boolean isShowShare = false;
    private boolean isShowCollect = false;
    private boolean isCollect = false;

    private boolean isUseDefault = true;
    /**
     * Set once the video list adapter is bound, so the RecyclerView is set up at most once per
     * controller.
     */
    private boolean isInitVideoList = false;

    /**
     * Set by setPolyvNetworkDetetion; checkNetworkType dereferences these without null checks, so
     * they must be set before any bit rate option is clicked.
     */
    PolyvNetworkDetection networkDetection;
    LinearLayout flowPlayLayout;
    private View flowButton, cancelFlowButton;

    private DownLoadClickListener downLoadClickListener;
    private ShareClickListener shareClickListener;
    private CollectClickListener collectClickListener;

    private PolyvSensorHelper sensorHelper;
    /**
     * While true, showProgress leaves the current time labels and primary seek progress alone;
     * buffer progress and the play buttons still update.
     */
    boolean status_dragging;
    /**
     * True after show() with a negative timeout; onClick then skips restarting the hide timer,
     * which keeps an open popup on screen.
     */
    private boolean status_showalways;

    /**
     * Captured in preparedView and used by the ratio strategy; both are 0 before that, so width >=
     * height holds and the ratio strategy picks landscape.
     */
    private int videoWidth, videoHeight;
    private PolyvVideoVO videoVO;
    private boolean isFullScreen;
    /**
     * Flipped only by show and hide; showProgress stops rescheduling itself once it is false.
     */
    private boolean isShowing;

    private static final int FULLSCREEN_RATIO = 0;
    private static final int FULLSCREEN_LANDSCAPE = 1;
    private static final int FULLSCREEN_PORTRAIT = 2;
    /**
     * RATIO chooses the full screen orientation from the video's dimensions, while LANDSCAPE and
     * PORTRAIT force one; the field is only assigned RATIO here.
     */
    private int fullScreenStrategy = FULLSCREEN_RATIO;

    private static final int SAVE_PROGRESS = 30;

    public static final int DRAG_SEEK_ALLOW = 0;
    public static final int DRAG_SEEK_BAN = 1;
    public static final int DRAG_SEEK_PLAYED = 2;
    /**
     * Read by canDragSeek: ALLOW permits any seek, BAN none, PLAYED only up to the saved furthest
     * position.
     */
    private int dragSeekStrategy = DRAG_SEEK_ALLOW;

    /**
     * ControllerHandler receives this controller as a constructor argument and gets every HIDE,
     * SHOW_PROGRESS and SAVE_PROGRESS message.
     */
    private Handler handler = new ControllerHandler(this);

    /**
     * Current playback position, clamped to the duration once playback has completed.
     */
    public int getPosition() {
        // A completed player, or a position past the duration, reports the duration instead,
        // unless the completion came from an exception; e.g. position 125,300 against duration
        // 125,000 returns 125,000. With no player the result is 0.
        if (videoView != null) {
            int position = videoView.getCurrentPosition();
            int totalTime = videoView.getDuration();
            if (!videoView.isExceptionCompleted()
                    && (videoView.isCompletedState() || position > totalTime)) {
                position = totalTime;
            }
            return position;
        }
        return 0;
    }

    /**
     * Furthest position in milliseconds stored by saveProgress under one preference key regardless
     * of which video plays; 0 if nothing was stored or no player is set.
     */
    private int getSavePosition() {
        if (videoView != null) {
            return SharePreferenceUtil.getInstance().getValue(Constants.Key.Companion.getCURRENT_VIDEO_PROGRESS(), 0);
        }
        return 0;
    }

    /**
     * Whether the user may seek to the given position under the current drag strategy.
     */
    public boolean canDragSeek(int seekPosition) {
        // Example under PLAYED: saved 90,000 ms, a seek to 120,000 returns false and a seek to
        // 60,000 returns true.
        if (dragSeekStrategy == DRAG_SEEK_PLAYED) {
            return seekPosition <= getSavePosition();
        }
        return dragSeekStrategy != DRAG_SEEK_BAN;
    }

    /**
     * Stores the furthest played position and schedules the next save.
     */
    final void saveProgress() {
        // Only a larger position overwrites the stored one, so seeking backwards never lowers the
        // furthest point reached.
        if (videoView != null) {
            int position = getPosition();
            int savePosition = SharePreferenceUtil.getInstance().getValue(Constants.Key.Companion.getCURRENT_VIDEO_PROGRESS(), 0);
            if (position > savePosition) {
                SharePreferenceUtil.getInstance().setValue(Constants.Key.Companion.getCURRENT_VIDEO_PROGRESS(), position);
            }
            // Reposts itself every three seconds; preparedView removes pending SAVE_PROGRESS
            // messages before starting, so only one chain runs, and disable ends it.
            handler.sendEmptyMessageDelayed(SAVE_PROGRESS, 3000);
        }
    }

    /**
     * Updates time labels, seek bars and play buttons, then schedules the next update.
     */
    final void showProgress() {
        // Returning here ends the SHOW_PROGRESS chain until show() posts it again on the
        // hidden-to-shown transition.
        if (!isShowing || videoView == null) {
            return;
        }

        int position = getPosition();
        int duration = videoView.getDuration();
        // Duration truncated to whole seconds, e.g. 125,400 ms becomes 125,000; a duration under
        // one second gives 0, and the bars are set to 0.
        int mPlayProgress = duration / 1000 * 1000;
        int precent = videoView.getBufferPercentage();
        if (!status_dragging) {
            tv_curtime.setText(PolyvTimeUtils.generateTime(position));
            tv_curtime_land.setText(PolyvTimeUtils.generateTime(position));
            if (mPlayProgress > 0) {
                // The 1L factor makes the product long, since max times position overflows an int
                // for long videos; e.g. max 1000 and position 62,500 over 125,000 gives 500.
                sb_play.setProgress((int) (1L * sb_play.getMax() * position / mPlayProgress));
                sb_play_land.setProgress((int) (1L * sb_play_land.getMax() * position / mPlayProgress));
            } else {
                sb_play.setProgress(0);
                sb_play_land.setProgress(0);
            }
        }
        // Buffer percentage scaled to the bar, e.g. max 1000 and 40 percent gives 400.
        sb_play.setSecondaryProgress(sb_play.getMax() * precent / 100);
        sb_play_land.setSecondaryProgress(sb_play_land.getMax() * precent / 100);
        // Selected marks the not-playing state on both play buttons, the same convention
        // playOrPause uses.
        if (videoView.isPlaying()) {
            iv_play.setSelected(false);
            iv_play_land.setSelected(false);
        } else {
            iv_play.setSelected(true);
            iv_play_land.setSelected(true);
        }
        Message msg = handler.obtainMessage(SHOW_PROGRESS);
        // Delay to the next whole second of playback: position 62,500 waits 500 ms, so the time
        // labels change on second boundaries.
        handler.sendMessageDelayed(msg, 1000 - (position % 1000));
    }

    /**
     * One listener instance serves both the portrait and the landscape seek bar.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new ProgressSeekListener(this);
    private boolean isShowSelectNum;

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The context must be an Activity or the cast throws ClassCastException. The layout is
     * inflated into this view, and findIdAndNew must run before initView because initView
     * registers listeners on the fields it fills.
     */
    public PolyvPlayerMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        videoActivity = (Activity) mContext;
        view = LayoutInflater.from(getContext()).inflate(R.layout.polyv_controller_media, this);
        findIdAndNew();
        initView();
    }

    List<ChapterDetail> videoList;
    LandVideoListAdapter videoListAdapter;

    /**
     * Called from onClick only when videoList is non-empty; item clicks go to
     * VideoItemClickListener with this controller.
     */
    private void initVideoList() {
        videoListAdapter = new LandVideoListAdapter(videoList);
        videoListAdapter.setOnItemClickListener(new VideoItemClickListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(videoActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_video_list.setLayoutManager(linearLayoutManager);
        videoListAdapter.bindToRecyclerView(rv_video_list);
    }

    /**
     * Marks each entry whose period id matches as playing and clears all others; videoList must
     * already be set. The adapter is refreshed only if the list has been opened once; otherwise
     * the flags show when it is first built.
     */
    public void periodIdChange(int periodId){

        for (ChapterDetail detail : videoList) {
            if(detail.getPeriodId()==periodId){
                detail.setPlaying(true);
            }else{
                detail.setPlaying(false);
            }
        }

        if(videoListAdapter!=null){
            videoListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The container whose layout params the full and small screen switches rewrite; it must be set
     * before any of them runs.
     */
    public void initConfig(ViewGroup videoLayout) {
        parentView = videoLayout;
    }

    private String mVideoTitle;

    public String getVideoTitle() {
        return mVideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.mVideoTitle = videoTitle;
    }

    private List<PlayBackInfoDetail> mVideoBit;

    public List<PlayBackInfoDetail> getVideoBit() {
        return mVideoBit;
    }

    /**
     * Bit rate options; preparedView treats the first entry as current unless a switch already
     * happened, and shows only the options present here.
     */
    public void setVideoBit(List<PlayBackInfoDetail> videoBit) {
        this.mVideoBit = videoBit;
    }

    /**
     * Set by resetBitRateView after a switch so the next preparedView keeps the chosen label
     * instead of resetting it to the first entry.
     */
    private boolean isChangeBit;

    public boolean isChangeBit() {
        return isChangeBit;
    }

    public void setChangeBit(boolean changeBit) {
        isChangeBit = changeBit;
    }

    public List<ChapterDetail> getVideoList() {
        return videoList;
    }

    /**
     * Unchecked cast: the elements must be ChapterDetail, or a ClassCastException surfaces later
     * when periodIdChange or the adapter reads them.
     */
    public void setVideoList(List<?> videoList) {
        this.videoList = (List<ChapterDetail>) videoList;
    }

    /**
     * Read by preparedView to show or hide the video list button.
     */
    public void setShowSelectNum(boolean showSelectNum) {
        isShowSelectNum = showSelectNum;
    }

    public void setShowShare(boolean showShare) {
        isShowShare = showShare;
    }

    public void setShowCollect(boolean showCollect) {
        isShowCollect = showCollect;
    }

    public void setShowDownload(boolean showDownload) {
        isShowDownload = showDownload;
    }

    public interface DownLoadClickListener {
        void toDownLoadPage();
    }

    public void setDownLoadClickListener(DownLoadClickListener downLoadClickListener) {
        this.downLoadClickListener = downLoadClickListener;
    }

    public interface ShareClickListener {
        void share();
    }

    public interface CollectClickListener {
        void collect();
    }

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setCollectClickListener(CollectClickListener collectClickListener) {
        this.collectClickListener = collectClickListener;
    }

    /**
     * Swaps the collect icon and stores the flag; when iv_collect is null neither happens.
     */
    public void refreshCollect(boolean collect) {
        if (iv_collect != null) {
            if (collect) {
                iv_collect.setImageResource(R.drawable.yellow_icon_collect);
                isCollect = true;
            } else {
                iv_collect.setImageResource(R.drawable.white_icon_collect);
                isCollect = false;
            }
        }
    }

    /**
     * Stores the flag only; the icon follows on the next preparedView, which calls refreshCollect
     * with it.
     */
    public void isCollect(boolean collect) {
        isCollect = collect;
    }

    public void setUseDefault(boolean useDefault) {
        isUseDefault = useDefault;
    }


    /**
     * Whole seconds, truncated: 61,999 ms gives 61.
     */
    public int getLookTime() {
        int time = getPosition();

        return time / 1000;
    }

    /**
     * The button passed as flowButton gets the retry listener from checkNetworkType;
     * cancelFlowButton is only made visible here.
     */
    public void setPolyvNetworkDetetion(PolyvNetworkDetection networkDetetion, LinearLayout flowPlayLayout, View flowButton, View cancelFlowButton) {
        this.networkDetection = networkDetetion;
        this.flowPlayLayout = flowPlayLayout;
        this.flowButton = flowButton;
        this.cancelFlowButton = cancelFlowButton;
    }

    /**
     * Besides looking up views, creates the orientation sensor helper for the host Activity.
     */
    private void findIdAndNew() {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_finish = (ImageView) view.findViewById(R.id.iv_finish);
        iv_downLoad = (ImageView) view.findViewById(R.id.iv_downLoad);
        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_collect = (ImageView) view.findViewById(R.id.iv_collect);

        rl_port = (RelativeLayout) view.findViewById(R.id.rl_port);
        iv_land = (ImageView) view.findViewById(R.id.iv_land);
        iv_play = (ImageView) view.findViewById(R.id.iv_play);
        tv_curtime = (TextView) view.findViewById(R.id.tv_curtime);
        tv_tottime = (TextView) view.findViewById(R.id.tv_tottime);
        tv_speed_portrait = (TextView) view.findViewById(R.id.tv_speed_portrait);
        sb_play = (SeekBar) view.findViewById(R.id.sb_play);
        rl_center_speed_portrait = (RelativeLayout) view.findViewById(R.id.rl_center_speed_portrait);
        tv_speed50_portrait = (TextView) view.findViewById(R.id.tv_speed50_portrait);
        tv_speed75_portrait = (TextView) view.findViewById(R.id.tv_speed75_portrait);
        tv_speed100_portrait = (TextView) view.findViewById(R.id.tv_speed100_portrait);
        tv_speed125_portrait = (TextView) view.findViewById(R.id.tv_speed125_portrait);
        tv_speed150_portrait = (TextView) view.findViewById(R.id.tv_speed150_portrait);
        tv_speed200_portrait = (TextView) view.findViewById(R.id.tv_speed200_portrait);

        rl_land = (RelativeLayout) view.findViewById(R.id.rl_land);
        rl_top = (LinearLayout) view.findViewById(R.id.rl_top);
        rl_bot = (RelativeLayout) view.findViewById(R.id.rl_bot);
        iv_port = (ImageView) view.findViewById(R.id.iv_port);
        iv_play_land = (ImageView) view.findViewById(R.id.iv_play_land);
        tv_curtime_land = (TextView) view.findViewById(R.id.tv_curtime_land);
        tv_tottime_land = (TextView) view.findViewById(R.id.tv_tottime_land);
        sb_play_land = (PolyvTickSeekBar) view.findViewById(R.id.sb_play_land);
        tv_speed = (TextView) view.findViewById(R.id.tv_speed);
        tv_bit = (TextView) view.findViewById(R.id.tv_bit);
        rl_center_speed = (RelativeLayout) view.findViewById(R.id.rl_center_speed);
        tv_speed50 = (TextView) view.findViewById(R.id.tv_speed50);
        tv_speed75 = (TextView) view.findViewById(R.id.tv_speed75);
        tv_speed100 = (TextView) view.findViewById(R.id.tv_speed100);
        tv_speed125 = (TextView) view.findViewById(R.id.tv_speed125);
        tv_speed150 = (TextView) view.findViewById(R.id.tv_speed150);
        tv_speed200 = (TextView) view.findViewById(R.id.tv_speed200);
        rl_center_bit = (RelativeLayout) view.findViewById(R.id.rl_center_bit);
        tv_sc = (TextView) view.findViewById(R.id.tv_sc);
        tv_hd = (TextView) view.findViewById(R.id.tv_hd);
        tv_flu = (TextView) view.findViewById(R.id.tv_flu);
        sensorHelper = new PolyvSensorHelper((Activity) mContext);
        polyvScreenLock = (ImageView) view.findViewById(R.id.polyv_screen_lock);

        rl_select_video = (RelativeLayout) view.findViewById(R.id.rl_select_video);

        rv_video_list = (RecyclerView) view.findViewById(R.id.rv_video_list);
        tv_select_num = (TextView) view.findViewById(R.id.tv_select_num);
    }

    /**
     * Every button and speed or bit rate option routes to onClick, which tells them apart by view
     * id.
     */
    private void initView() {
        polyvScreenLock.setOnClickListener(this);

        iv_land.setOnClickListener(this);
        iv_port.setOnClickListener(this);

        iv_play.setOnClickListener(this);
        iv_play_land.setOnClickListener(this);
        iv_finish.setOnClickListener(this);
        iv_downLoad.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_collect.setOnClickListener(this);

        tv_speed.setOnClickListener(this);
        tv_speed_portrait.setOnClickListener(this);

        tv_speed50.setOnClickListener(this);
        tv_speed50_portrait.setOnClickListener(this);
        tv_speed75.setOnClickListener(this);
        tv_speed75_portrait.setOnClickListener(this);
        tv_speed100.setOnClickListener(this);
        tv_speed100_portrait.setOnClickListener(this);
        tv_speed125.setOnClickListener(this);
        tv_speed125_portrait.setOnClickListener(this);
        tv_speed150.setOnClickListener(this);
        tv_speed150_portrait.setOnClickListener(this);
        tv_speed200.setOnClickListener(this);
        tv_speed200_portrait.setOnClickListener(this);

        tv_bit.setOnClickListener(this);
        tv_sc.setOnClickListener(this);
        tv_hd.setOnClickListener(this);
        tv_flu.setOnClickListener(this);

        sb_play.setOnSeekBarChangeListener(seekBarChangeListener);
        sb_play_land.setOnSeekBarChangeListener(seekBarChangeListener);
        tv_select_num.setOnClickListener(this);
    }

    /**
     * Sets up the controls once the video is prepared.
     */
    public void preparedView() {
        // Without a player the label, bit rate and tick setup is skipped, but the orientation
        // handling and the SAVE_PROGRESS start below still run.
        if (videoView != null) {
            if (isShowSelectNum) {
                tv_select_num.setVisibility(VISIBLE);
            } else {
                tv_select_num.setVisibility(GONE);
            }

            if (isShowDownload) {
                iv_downLoad.setVisibility(VISIBLE);
            } else {
                iv_downLoad.setVisibility(GONE);
            }

            if (isShowCollect) {
                iv_collect.setVisibility(VISIBLE);
            } else {
                iv_collect.setVisibility(GONE);
            }

            if (isShowShare) {
                iv_share.setVisibility(VISIBLE);
            } else {
                iv_share.setVisibility(GONE);
            }
            refreshCollect(isCollect);

            videoWidth = videoView.getVideoWidth();
            videoHeight = videoView.getVideoHeight();
            tv_title.setText(getVideoTitle());
            int videoDuration = videoView.getDuration();
            tv_tottime.setText(PolyvTimeUtils.generateTime(videoDuration));
            tv_tottime_land.setText(PolyvTimeUtils.generateTime(videoDuration));

            // Player speed as a percentage for initSpeedView, e.g. 1.25 becomes 125; a value
            // outside the six listed speeds leaves every option unselected.
            int currentSpeed = (int) (videoView.getSpeed() * 100);
            initSpeedView(currentSpeed);

            // The first entry is the current bit rate only before any switch; after one, the label
            // chosen in resetBitRateView is kept.
            if (mVideoBit != null && mVideoBit.size() > 0) {
                if (!isChangeBit()) {
                    int currentBit = mVideoBit.get(0).getBitRate();
                    initBitRateView(currentBit);
                }
                initBitRateViewVisible();
            }

            // With no bit rate list both the popup and its button are hidden; with one, only the
            // button is shown and the popup stays as it was.
            int visible = getVideoBit() == null || getVideoBit().size() == 0 ? GONE : VISIBLE;

            if (visible == GONE) {
                rl_center_bit.setVisibility(visible);
            }

            tv_bit.setVisibility(visible);

            // Key frame ticks on the landscape seek bar
            if ("video".equals(videoView.getCurrentMode())) {
                videoVO = videoView.getVideo();
                if (videoVO != null) {
                    List<PolyvVideoVO.Videokeyframe> videokeyframeList = videoVO.getVideokeyframes();
                    if (videokeyframeList != null) {
                        // Short videos get a scaled seek bar of at least 1000 steps
                        double tempFactor = 1.0;
                        // The bar's max is the duration in seconds, raised to 1000 for shorter
                        // videos with positions scaled to match; e.g. 300,000 ms gives max 300,
                        // factor 3.33, max 1000, so a key frame at 60 sits at 200.
                        int max = videoView.getDuration() / 1000;
                        if (max < 1000) {
                            tempFactor = 1000.0 / max;
                            max = 1000;
                        }

                        List<PolyvTickSeekBar.TickData> tickList = new ArrayList<>();
                        for (PolyvVideoVO.Videokeyframe videokeyframe : videokeyframeList) {
                            // Each tick keeps the raw keytime alongside its scaled bar position
                            // and the key frame itself, which TickClickListener can use.
                            tickList.add(new PolyvTickSeekBar.TickData(videokeyframe.getKeytime(), (float) (videokeyframe.getKeytime() * tempFactor), Color.WHITE, videokeyframe));
                        }
                        sb_play_land.setMax(max);
                        sb_play_land.setTicks(tickList);
                        sb_play_land.setOnTickClickListener(new TickClickListener(this));
                    }
                }
            }
        }
        // Share and collect appear only in portrait; the second toggle argument differs by
        // orientation.
        if (PolyvScreenUtils.isLandscape(mContext)) {
            sensorHelper.toggle(isAutoSwitchOrientation(), false);
            if (isShowShare) {
                iv_share.setVisibility(GONE);
            }
            if (isShowCollect) {
                iv_collect.setVisibility(GONE);
            }
        } else {
            sensorHelper.toggle(isAutoSwitchOrientation(), true);
            if (isShowShare) {
                iv_share.setVisibility(VISIBLE);
            }
            if (isShowCollect) {
                iv_collect.setVisibility(VISIBLE);
            }
        }
        // Removing before sending guarantees a single save chain even when preparedView runs again
        // for a new video or bit rate.
        handler.removeMessages(SAVE_PROGRESS);
        handler.sendEmptyMessage(SAVE_PROGRESS);
    }

    /**
     * True when rotation should follow the sensor: always for LANDSCAPE, and for RATIO when the
     * video is at least as wide as tall; e.g. 1920 by 1080 gives true, 720 by 1280 false.
     */
    private boolean isAutoSwitchOrientation() {
        return fullScreenStrategy == FULLSCREEN_LANDSCAPE || (fullScreenStrategy == FULLSCREEN_RATIO && videoWidth >= videoHeight);
    }

    /**
     * The player must be a PolyvVideoView, or the cast throws ClassCastException.
     */
    @Override
    public void setMediaPlayer(IPolyvVideoView videoView) {
        this.videoView = (PolyvVideoView) videoView;
    }

    @Override
    public void release() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Cancels the hide timer and progress updates and closes every popup before flipping
     * isShowing; calling it while hidden does nothing.
     */
    @Override
    public void hide() {
        if (isShowing) {
            handler.removeMessages(HIDE);
            handler.removeMessages(SHOW_PROGRESS);
            resetPopupLayout();
            isShowing = !isShowing;
            setVisibility(GONE);
        }
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void setAnchorView(View view) {
    }

    /**
     * Stops sensor-driven rotation and pauses only a playing player.
     */
    public void pause() {
        sensorHelper.disable();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Re-enables the sensor and, in landscape, hides the navigation bar again.
     */
    public void resume() {
        sensorHelper.enable();
        if (PolyvScreenUtils.isLandscape(videoActivity))
            PolyvScreenUtils.hideNavigationBar(videoActivity);
    }

    /**
     * Hides, stops the sensor, and the null token removes every pending message, including the
     * SAVE_PROGRESS chain.
     */
    public void disable() {
        hide();
        sensorHelper.disable();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each reset with GONE restores the top and bottom bars and restarts the hide timer as a side
     * effect.
     */
    private void resetPopupLayout() {
        resetSpeedLayout(GONE);
        resetBitRateLayout(GONE);
        resetVideoListLayout(GONE);
        hidePortraitPopupView();
    }

    /**
     * Shows the controller; a negative timeout keeps it visible.
     */
    @Override
    public void show(int timeout) {
        // A negative timeout pins the controller, and resetHideTime below then posts no HIDE
        // message.
        if (timeout < 0) {
            status_showalways = true;
        } else {
            status_showalways = false;
        }

        // Locked in full screen: the controller becomes visible but the bars and popups are
        // hidden, and the lock icon's visibility is flipped.
        if (isFullScreen && polyvScreenLock.isSelected()) {
            setVisibility(View.VISIBLE);
            updateLockStatus();
            resetPopupLayout();
            resetTopBottomLayout(GONE);
            isShowing = true;
        } else {
            // Progress updates start immediately only on the hidden-to-shown transition; calling
            // show() while already visible only restores the bars and refreshes rotation and the
            // hide timer.
            resetTopBottomLayout(VISIBLE);
            if (!isShowing) {
                requestFocus();
                handler.removeMessages(SHOW_PROGRESS);
                handler.sendEmptyMessage(SHOW_PROGRESS);
                isShowing = !isShowing;
                setVisibility(View.VISIBLE);
            }
            // Reapplied on every show so rotation follows the current strategy and orientation.
            sensorHelper.toggle(isAutoSwitchOrientation(), PolyvScreenUtils.isLandscape(getContext()));
        }
        resetHideTime(timeout);
    }

    /**
     * Each call flips the lock icon between shown and hidden; sensor rotation stays on only while
     * the lock is not selected.
     */
    private void updateLockStatus() {
        boolean lockVisible = polyvScreenLock.getVisibility() == View.VISIBLE;
        polyvScreenLock.setVisibility(lockVisible ? GONE : VISIBLE);
        sensorHelper.toggle(!polyvScreenLock.isSelected() && isAutoSwitchOrientation(), true);
    }

    @Override
    public void show() {
        show(longTime);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * PORTRAIT and LANDSCAPE force a layout; RATIO picks landscape when width >= height.
     */
    public void changeToFullScreen() {
        if (fullScreenStrategy == FULLSCREEN_PORTRAIT) {
            changeToFullPortrait();
        } else if (fullScreenStrategy == FULLSCREEN_LANDSCAPE) {
            changeToFullLandscape();
        } else {
            if (videoWidth >= videoHeight) {
                changeToFullLandscape();
            } else {
                changeToFullPortrait();
            }
        }
    }

    /**
     * Requests landscape and hides the system bars before switching the controls to the landscape
     * set.
     */
    public void changeToFullLandscape() {
        PolyvScreenUtils.setLandscape(videoActivity);
        PolyvScreenUtils.hideStatusBar(videoActivity);
        PolyvScreenUtils.hideNavigationBar(videoActivity);
        initFullScreenWH();
    }

    /**
     * Rewrites parentView's layout params to fill the screen; initConfig must have been called, or
     * parentView is null.
     */
    private void initFullScreenWH() {
        isFullScreen = true;
        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        rl_land.setVisibility(VISIBLE);
        rl_port.setVisibility(GONE);
    }

    public void changeToFullPortrait() {
        PolyvScreenUtils.hideStatusBar(videoActivity);
        PolyvScreenUtils.hideNavigationBar(videoActivity);
        initFullScreenWH();
    }

    /**
     * Requests portrait and restores the small layout; the status bar is reset later in
     * resetControllerLayout on the configuration change.
     */
    public void changeToSmallScreen() {
        PolyvScreenUtils.setPortrait(videoActivity);
        initSmallScreenWH();
    }

    /**
     * Height comes from getHeight16_9 when isUseDefault is set, otherwise the container fills its
     * parent.
     */
    private void initSmallScreenWH() {
        isFullScreen = false;
        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        if (isUseDefault) {
            params.height = PolyvScreenUtils.getHeight16_9();
        } else {
            params.height = LayoutParams.MATCH_PARENT;
        }

        rl_port.setVisibility(VISIBLE);
        rl_land.setVisibility(GONE);
    }

    /**
     * Rotation lands here; the layout is rebuilt from the new orientation rather than from the
     * button that asked for it.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetControllerLayout();
    }

    /**
     * Hides first so the controls reappear in the new layout on the next show.
     */
    private void resetControllerLayout() {
        hide();
        PolyvScreenUtils.reSetStatusBar(videoActivity);
        if (PolyvScreenUtils.isLandscape(mContext)) {
            sensorHelper.toggle(isAutoSwitchOrientation(), true);
            initFullScreenWH();
        } else {
            sensorHelper.toggle(isAutoSwitchOrientation(), false);
            initSmallScreenWH();
        }
    }

    /**
     * Toggles playback and sets the play buttons' selected state at once, without waiting for the
     * next progress update.
     */
    public void playOrPause() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                iv_play.setSelected(true);
                iv_play_land.setSelected(true);
            } else {
                videoView.start();
                iv_play.setSelected(false);
                iv_play_land.setSelected(false);
            }
        }
    }

    /**
     * Reschedules hiding; a negative timeout cancels it.
     */
    final void resetHideTime(int timeout) {
        // Always drops a pending HIDE first, so successive calls restart the countdown rather than
        // stacking messages.
        handler.removeMessages(HIDE);
        if (timeout >= 0) {
            Message msg = handler.obtainMessage(HIDE);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    private void resetTopBottomLayout(int visibility) {
        resetTopBottomLayout(visibility, false);
    }

    /**
     * With isOnlyTopHide only the top bar changes; the bottom bar and the landscape seek bar keep
     * their state.
     */
    private void resetTopBottomLayout(int visibility, boolean isOnlyTopHide) {
        rl_top.setVisibility(visibility);
        if (!isOnlyTopHide) {
            rl_bot.setVisibility(visibility);
            sb_play_land.setVisibility(visibility);
        }
    }

    private void resetSpeedLayout(int visibility) {
        resetSpeedLayout(visibility, true);
    }

    /**
     * Opening pins the controller, hides only the top bar and closes the other popups without
     * restoring the bars; closing restores the bars and a five second hide timer only when
     * isShowTopBottomLayout is true.
     */
    private void resetSpeedLayout(int visibility, boolean isShowTopBottomLayout) {
        if (visibility == VISIBLE) {
            show(-1);
            resetTopBottomLayout(GONE, true);
            resetBitRateLayout(GONE, false);
            resetVideoLayout(GONE, false);
        } else if (isShowTopBottomLayout) {
            resetTopBottomLayout(VISIBLE);
            requestFocus();
            resetHideTime(longTime);
        }
        rl_center_speed.setVisibility(visibility);
    }

    /**
     * Unlike the speed and bit rate variants, closing always restores the bars and restarts the
     * hide timer, and both other popups are closed in either case.
     */
    private void resetVideoListLayout(int visibility) {
        if (visibility == VISIBLE) {
            show(-1);
            resetTopBottomLayout(GONE, true);
        } else {
            resetTopBottomLayout(VISIBLE);
            requestFocus();
            resetHideTime(longTime);
        }
        resetBitRateLayout(GONE, false);
        resetSpeedLayout(GONE, false);
        rl_select_video.setVisibility(visibility);
    }

    /**
     * Shows or hides the video list popup with the same rules as resetSpeedLayout; used when
     * another popup opens.
     */
    private void resetVideoLayout(int visibility, boolean isShowTopBottomLayout) {
        if (visibility == VISIBLE) {
            show(-1);
            resetTopBottomLayout(GONE, true);
            resetBitRateLayout(GONE, false);
            resetSpeedLayout(GONE, false);
        } else if (isShowTopBottomLayout) {
            resetTopBottomLayout(VISIBLE);
            requestFocus();
            resetHideTime(longTime);
        }
        rl_select_video.setVisibility(visibility);
    }

    /**
     * Clears every speed option in both orientations, then selects the matching pair and sets both
     * labels; unknown values keep the previous labels.
     */
    public void initSpeedView(int speed) {
        tv_speed50.setSelected(false);
        tv_speed50_portrait.setSelected(false);
        tv_speed75.setSelected(false);
        tv_speed75_portrait.setSelected(false);
        tv_speed100.setSelected(false);
        tv_speed100_portrait.setSelected(false);
        tv_speed125.setSelected(false);
        tv_speed125_portrait.setSelected(false);
        tv_speed150.setSelected(false);
        tv_speed150_portrait.setSelected(false);
        tv_speed200.setSelected(false);
        tv_speed200_portrait.setSelected(false);
        switch (speed) {
            case 50:
                tv_speed50.setSelected(true);
                tv_speed50_portrait.setSelected(true);
                tv_speed.setText("0.5x");
                tv_speed_portrait.setText("0.5x");
                break;
            case 75:
                tv_speed75.setSelected(true);
                tv_speed75_portrait.setSelected(true);
                tv_speed.setText("0.75x");
                tv_speed_portrait.setText("0.75x");
                break;
            case 100:
                tv_speed100.setSelected(true);
                tv_speed100_portrait.setSelected(true);
                tv_speed.setText("1.0x");
                tv_speed_portrait.setText("1.0x");
                break;
            case 125:
                tv_speed125.setSelected(true);
                tv_speed125_portrait.setSelected(true);
                tv_speed.setText("1.25x");
                tv_speed_portrait.setText("1.25x");
                break;
            case 150:
                tv_speed150.setSelected(true);
                tv_speed150_portrait.setSelected(true);
                tv_speed.setText("1.5x");
                tv_speed_portrait.setText("1.5x");
                break;
            case 200:
                tv_speed200.setSelected(true);
                tv_speed200_portrait.setSelected(true);
                tv_speed.setText("2.0x");
                tv_speed_portrait.setText("2.0x");
                break;
        }
    }


    /**
     * Updates the options, applies the speed as a fraction, e.g. 125 becomes 1.25, then hides the
     * controller.
     */
    private void resetSpeedView(int speed) {
        initSpeedView(speed);
        if (videoView != null) {
            videoView.setSpeed(speed / 100f);
        }
        hide();
    }

    /**
     * Only the values 1, 2 and 3 change the label and selection; any other value leaves all three
     * options unselected and the label unchanged.
     */
    private void initBitRateView(int bitRate) {
        tv_sc.setSelected(false);
        tv_hd.setSelected(false);
        tv_flu.setSelected(false);

        switch (bitRate) {
            case 1:
                tv_bit.setText("\u6d41\u7545");
                tv_flu.setSelected(true);
                break;

            case 2:
                tv_bit.setText("\u9ad8\u6e05");
                tv_hd.setSelected(true);
                break;

            case 3:
                tv_bit.setText("\u8d85\u6e05");
                tv_sc.setSelected(true);
                break;
        }
    }

    /**
     * Shows only the options whose value appears in mVideoBit; duplicate entries simply show the
     * same option again.
     */
    private void initBitRateViewVisible() {
        tv_sc.setVisibility(View.GONE);
        tv_hd.setVisibility(View.GONE);
        tv_flu.setVisibility(View.GONE);

        for (PlayBackInfoDetail min : mVideoBit) {
            int bitRate = min.getBitRate();
            if (bitRate == 1) {
                tv_flu.setVisibility(View.VISIBLE);
            }

            if (bitRate == 2) {
                tv_hd.setVisibility(View.VISIBLE);
            }

            if (bitRate == 3) {
                tv_sc.setVisibility(View.VISIBLE);
            }
        }
    }

    private void resetBitRateLayout(int visibility) {
        resetBitRateLayout(visibility, true);
    }

    /**
     * Same open and close rules as resetSpeedLayout, applied to the bit rate popup.
     */
    private void resetBitRateLayout(int visibility, boolean isShowTopBottomLayout) {
        if (visibility == VISIBLE) {
            show(-1);
            resetTopBottomLayout(GONE, true);
            resetSpeedLayout(GONE, false);
            resetVideoLayout(GONE, false);
        } else if (isShowTopBottomLayout) {
            resetTopBottomLayout(VISIBLE);
            requestFocus();
            resetHideTime(longTime);
        }
        rl_center_bit.setVisibility(visibility);
    }

    /**
     * Shows the mobile data prompt when the chosen bit rate is not available locally.
     */
    private boolean checkNetworkType(int bitRate, final View.OnClickListener onClickListener) {
        // True on mobile data when mobile playback is not allowed and no local copy exists, for
        // the given bit rate or, when it is 0, for any; the prompt is then shown, the controller
        // hidden and the retry button bound to the given listener.
        if (networkDetection.isMobileType()
                && !networkDetection.isAllowMobile()
                && ((bitRate != 0 && !PolyvVideoUtil.validateLocalVideo(videoView.getCurrentVid(), bitRate).hasLocalVideo())
                || (bitRate == 0 && !PolyvVideoUtil.validateLocalVideo(videoView.getCurrentVid()).hasLocalVideo()))) {
            flowButton.setOnClickListener(onClickListener);
            flowPlayLayout.setVisibility(VISIBLE);
            hide();
            cancelFlowButton.setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * When the prompt appears the player is paused and no switch happens; otherwise the matching
     * entry drives the switch, and nothing happens if no entry has this bit rate.
     */
    final void resetBitRateView(int bitRate) {
        if (checkNetworkType(bitRate, new BitRateClickListener(this, bitRate))) {
            videoView.pause(true);
            return;
        }

        if(mVideoBit!=null&&mVideoBit.size()>0){
            for (PlayBackInfoDetail bit : mVideoBit) {
                if(bit.getBitRate()==bitRate){
                    // The current position travels with the event, the only place it is recorded
                    // for the switch.
                    bit.setCurPosition(getPosition());
                    EventBusUtil.sendEvent(new Event<PlayBackInfoDetail>(Constants.EventCode.Companion.getCHANGE_VIDEO_BIT(),bit));
                    initBitRateView(bitRate);
                    hide();
                    // Keeps preparedView from resetting the label to the first entry once the new
                    // stream is prepared.
                    isChangeBit = true;
                    break;
                }
            }

        }
    }

    /**
     * Only the portrait speed popup is closed here; the landscape popups have their own reset
     * methods.
     */
    private void hidePortraitPopupView() {
        rl_center_speed_portrait.setVisibility(GONE);
    }

    /**
     * The lock only counts in full screen; a selected lock icon in the small layout has no effect.
     */
    public boolean isLocked() {
        return isFullScreen && polyvScreenLock.isSelected();
    }

    /**
     * Returns at once below API 26, where RemoteAction and Icon do not exist. The broadcast intent
     * carries the "media_control" action with controlType as an extra.
     */
    public void updatePictureInPictureActions(@DrawableRes int iconId, String title, int controlType, int requestCode) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        ArrayList<RemoteAction> actions = new ArrayList<>();
        PendingIntent intent = PendingIntent.getBroadcast(videoActivity, requestCode,
                new Intent("media_control").putExtra("control_type", controlType), 0);
        Icon icon = Icon.createWithResource(videoActivity, iconId);
        actions.add(new RemoteAction(icon, title, title, intent));
    }

    @Override
    public void onClick(View view) {
        // Toggles the lock's selected state before show(), so show() already sees the new state.
        if (view.getId() == R.id.polyv_screen_lock) {
            view.setSelected(!view.isSelected());
            show();
        } else if (view.getId() == R.id.iv_land) {
            changeToFullScreen();
        } else if (view.getId() == R.id.iv_port) {
            changeToSmallScreen();
        } else if (view.getId() == R.id.iv_play) {
            playOrPause();
        } else if (view.getId() == R.id.iv_play_land) {
            playOrPause();
        } else if (view.getId() == R.id.iv_finish) {
            // Back leaves full screen first and finishes the Activity only from the small layout.
            if (isFullScreen)
                changeToSmallScreen();
            else
                videoActivity.finish();
        } else if (view.getId() == R.id.tv_speed_portrait) {
            // Toggles the portrait speed popup: it is always closed first and reopened only if it
            // was closed.
            boolean isShow = rl_center_speed_portrait.getVisibility() == VISIBLE;
            hidePortraitPopupView();
            if (!isShow) {
                rl_center_speed_portrait.setVisibility(VISIBLE);
            }
        } else if (view.getId() == R.id.tv_speed) {
            if (rl_center_speed.getVisibility() == GONE) {
                resetSpeedLayout(VISIBLE);
            } else {
                resetSpeedLayout(GONE);
            }
        } else if (view.getId() == R.id.tv_bit) {
            if (rl_center_bit.getVisibility() == GONE) {
                resetBitRateLayout(VISIBLE);
            } else {
                resetBitRateLayout(GONE);
            }
        } else if (view.getId() == R.id.tv_select_num) {
            // The list is built on the first click that finds entries; while empty a toast is
            // shown and the next click tries again.
            if (!isInitVideoList) {
                if (getVideoList() != null && getVideoList().size() > 0) {
                    initVideoList();
                    isInitVideoList=true;
                } else {
                    ToastUtil.showToast("\u6682\u65e0\u89c6\u9891\u5217\u8868\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                }
            }
            // Opens only when the popup is closed and entries exist; every other case goes through
            // the closing path.
            if (rl_select_video.getVisibility() == GONE && getVideoList() != null && getVideoList().size() > 0) {
                resetVideoListLayout(VISIBLE);
            } else {
                resetVideoListLayout(GONE);
            }
        } else if (view.getId() == R.id.tv_sc) {
            resetBitRateView(3);
        } else if (view.getId() == R.id.tv_hd) {
            resetBitRateView(2);
        } else if (view.getId() == R.id.tv_flu) {
            resetBitRateView(1);
        } else if (view.getId() == R.id.tv_speed50_portrait || view.getId() == R.id.tv_speed50) {
            resetSpeedView(50);
        } else if (view.getId() == R.id.tv_speed75_portrait || view.getId() == R.id.tv_speed75) {
            resetSpeedView(75);
        } else if (view.getId() == R.id.tv_speed100_portrait || view.getId() == R.id.tv_speed100) {
            resetSpeedView(100);
        } else if (view.getId() == R.id.tv_speed125_portrait || view.getId() == R.id.tv_speed125) {
            resetSpeedView(125);
        } else if (view.getId() == R.id.tv_speed150_portrait || view.getId() == R.id.tv_speed150) {
            resetSpeedView(150);
        } else if (view.getId() == R.id.tv_speed200_portrait || view.getId() == R.id.tv_speed200) {
            resetSpeedView(200);
        } else if (view.getId() == R.id.iv_downLoad) {
            if(downLoadClickListener !=null){
                downLoadClickListener.toDownLoadPage();
            }
        } else if (view.getId() == R.id.iv_share) {
            if(shareClickListener !=null){
                shareClickListener.share();
            }
        } else if (view.getId() == R.id.iv_collect) {
            if(collectClickListener !=null){
                collectClickListener.collect();
            }
        }
        // A pinned controller, opened with a negative timeout, keeps no hide timer; otherwise
        // every click restarts the five second countdown.
        if (!status_showalways)
            resetHideTime(longTime);
    }

}
