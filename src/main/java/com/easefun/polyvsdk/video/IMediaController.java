/*
 * Declares the playback controller contract by re-declaring the ijk controller calls in this
 * package, so Polyv controllers share one type for showing, hiding and anchoring.
 */
package com.easefun.polyvsdk.video;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController extends com.easefun.polyvsdk.ijk.widget.media.IMediaController{

	/**
	 * Deprecated here; the Polyv subtype adds a video-view overload.
	 */
	@Override
	@Deprecated
	void setMediaPlayer(MediaController.MediaPlayerControl player);

	/**
	 * 设置锚视图
	 */
	@Override
	void setAnchorView(View view);

	/**
	 * 使能启用
	 */
	@Override
	void setEnabled(boolean enabled);

	/**
	 * 显示
	 */
	@Override
	void show();

	/**
	 * 显示1次
	 */
	@Override
	@Deprecated
	void showOnce(View view);

	/**
	 * 显示并设置超时
	 */
	@Override
	void show(int timeout);

	/**
	 * 是否显示中
	 */
	@Override
	boolean isShowing();

	/**
	 * 隐藏
	 */
	@Override
	void hide();

}
