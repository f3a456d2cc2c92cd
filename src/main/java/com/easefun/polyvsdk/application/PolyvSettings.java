/*
 * Stores player settings in the app's default SharedPreferences. Each getter returns a fixed
 * default when its key is unset. Each setter writes through apply(), which updates memory at once
 * and saves to disk in the background. The render view type is kept twice, as the current value
 * and as the last nonzero one, so changeToAudioRenderViewType (0) followed by
 * changeToVideoRenderViewType restores the earlier video type.
 */
package com.easefun.polyvsdk.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.easefun.polyvsdk.video.constant.PolyvPlayerType;
import com.easefun.polyvsdk.video.constant.PolyvRenderViewType;

public class PolyvSettings {
    private static final String  POLYV_PREF_RENDER_VIEW_TYPE         = "polyv.pref.render_view_type";
    private static final String  POLYV_PREF_VIDEO_RENDER_VIEW_TYPE   = "polyv.pref.video_render_view_type";
    private              Context mAppContext;

    public PolyvSettings(Context context) {
        // Only the application context is kept, so these settings hold no reference to an activity
        // passed in.
        mAppContext = context.getApplicationContext();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
    }

    private SharedPreferences mSharedPreferences;

    public boolean getUsingMediaCodec() {
        return mSharedPreferences.getBoolean("polyv.pref.using_media_codec", false);
    }

    public void setUsingMediaCodec(boolean usingMediaCodec) {
        mSharedPreferences.edit().putBoolean("polyv.pref.using_media_codec", usingMediaCodec).apply();
        // The auto-rotate key always follows the media codec flag; no method here sets it
        // separately.
        mSharedPreferences.edit().putBoolean("polyv.pref.using_media_codec_auto_rotate", usingMediaCodec).apply();
    }

    @PolyvPlayerType.PlayerType
    public int getPlayer() {
        return mSharedPreferences.getInt("polyv.pref.player", 2);
    }

    public void setPlayer(@PolyvPlayerType.PlayerType int player) {
        mSharedPreferences.edit().putInt("polyv.pref.player", player).apply();
    }

    public int getRenderViewType() {
        return mSharedPreferences.getInt(POLYV_PREF_RENDER_VIEW_TYPE, 2);
    }

    public void setRenderViewType(@PolyvRenderViewType.RenderViewType int renderViewType) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Remember the last render view type other than the audio one (0)
        if (renderViewType != 0) {
            editor.putInt(POLYV_PREF_VIDEO_RENDER_VIEW_TYPE, renderViewType);
        }
        editor.putInt(POLYV_PREF_RENDER_VIEW_TYPE, renderViewType);
        editor.apply();
    }

    public void changeToVideoRenderViewType() {
        // Before any nonzero type has been saved, this falls back to 2, the same default
        // getRenderViewType returns.
        setRenderViewType(mSharedPreferences.getInt(POLYV_PREF_VIDEO_RENDER_VIEW_TYPE, 2));
    }

    public void changeToAudioRenderViewType() {
        setRenderViewType(0);
    }

    public int getSkipLoopFilter() {
        return mSharedPreferences.getInt("polyv.pref.skip_loop_filter", 8);
    }

    public void setSkipLoopFilter(int skipLoopFilter) {
        // Clamps to -16..48 before saving: 60 is stored as 48, -20 as -16, and 8 is stored
        // unchanged.
        if (skipLoopFilter < -16) {
            skipLoopFilter = -16;
        } else if (skipLoopFilter > 48) {
            skipLoopFilter = 48;
        }
        mSharedPreferences.edit().putInt("polyv.pref.skip_loop_filter", skipLoopFilter).apply();
    }
}
