/*
 * Gives controllers a FrameLayout base with empty defaults for binding, release, destroy and
 * bitrate reporting, leaving show, hide and anchoring to subclasses. Its final setMediaPlayer
 * unwraps an Android MediaPlayerControl into the Polyv video view and forwards it to both Polyv
 * binding overloads.
 */
package com.easefun.polyvsdk.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

public abstract class PolyvBaseMediaController extends FrameLayout implements IPolyvMediaController {
	public PolyvBaseMediaController(Context context) {
		super(context);
	}

	public PolyvBaseMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * By default no controller view is made, and initControllerView is likewise empty.
	 */
	protected View makeControllerView() {
		return null;
	}

	protected void initControllerView(View v) {

	}

	/**
	 * 设置媒体播放器
	 */
	@Override
	public void setMediaPlayer(IPolyvVideoView view) {

	}

	@Override
	public void setMediaPlayer(MediaPlayerControl player) {

	}

	@Override
	public final void setMediaPlayer(MediaController.MediaPlayerControl videoView) {
		// The argument must be a PolyvIjkVideoView or the cast throws ClassCastException; null
		// fails with NullPointerException on getPolyvVideoView.
		IPolyvVideoView view = ((PolyvIjkVideoView) videoView).getPolyvVideoView();
		setMediaPlayer(view);
		// The cast selects the MediaPlayerControl overload; without it, overload resolution would
		// pick the IPolyvVideoView one again, so the same view reaches both, IPolyvVideoView
		// first.
		setMediaPlayer((MediaPlayerControl) view);
	}

	/**
	 * 显示1次
	 */
	@Deprecated
	@Override
	public final void showOnce(View view) {

	}

	@Override
	public void release() {

	}

	@Override
	public void setViewBitRate(String vid, int bitrate) {

	}

	@Override
	public void destroy() {
        
    }

	/**
	 * Adds a main-thread pause flag and a long-position seek beside the inherited int seekTo.
	 */
	@Deprecated
    public interface MediaPlayerControl extends IPolyvMediaPlayerControl {

		/**
		 * 暂停
		 */
		void pause(boolean pauseInMainThread);

		/**
		 * seekTo
		 */
		void seekTo(long currentPosition);

	}

}
