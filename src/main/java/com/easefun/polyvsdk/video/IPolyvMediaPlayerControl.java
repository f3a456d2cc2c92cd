/*
 * Re-declares Android's MediaPlayerControl playback calls so Polyv controls form their own type
 * for controllers to drive; positions, duration and seeks are ints.
 */
package com.easefun.polyvsdk.video;

import android.widget.MediaController;

public interface IPolyvMediaPlayerControl extends MediaController.MediaPlayerControl{

	/**
	 * 开始
	 */
	@Override
	void start();

	/**
	 * 暂停
	 */
	@Override
	void pause();

	/**
	 * 获取时长
	 */
	@Override
	int getDuration();

	/**
	 * 获取当前播放位置
	 */
	@Override
	int getCurrentPosition();

	/**
	 * seekTo
	 */
	@Override
	void seekTo(int pos);

	/**
	 * 是否正在播放
	 */
	@Override
	boolean isPlaying();

	@Override
	int getBufferPercentage();

	/**
	 * 是否可以暂停
	 */
	@Override
	boolean canPause();

	/**
	 * Backward and forward seek capability are reported separately.
	 */
	@Override
	boolean canSeekBackward();

	@Override
	boolean canSeekForward();

}
