/*
 * Shows a toast with the raw status code whenever the player reports a status below 60; every
 * other status is ignored.
 */
package ui.polyv_play_back

import android.widget.Toast

import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener

import util.toast

internal class VideoStatusListener(private val activity: PolyvPlayerActivity) : IPolyvOnVideoStatusListener {

    override fun onStatus(status: Int) {
        if (status < 60) {
            toast("状态错误 $status")
        }
    }

}
