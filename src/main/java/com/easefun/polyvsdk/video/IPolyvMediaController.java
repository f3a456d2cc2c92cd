/*
 * Extends the controller contract with binding to a Polyv video view, teardown through both
 * release and destroy, and reporting a video's bitrate.
 */
package com.easefun.polyvsdk.video;

public interface IPolyvMediaController extends IMediaController {

	/**
	 * 设置 播放器
	 */
	void setMediaPlayer(IPolyvVideoView view);

	/**
	 * 设置播放器
	 */
    @Deprecated
	void setMediaPlayer(PolyvBaseMediaController.MediaPlayerControl player);

	/**
	 * 释放资源
	 */
	void release();
	void destroy();

	/**
	 * 设置播放码率
	 */
	void setViewBitRate(String vid, int bitrate);

}
