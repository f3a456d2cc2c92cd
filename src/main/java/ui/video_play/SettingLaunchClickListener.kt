/*
 * Opens the settings screen for a result under request code 1002, which the player activity's
 * result handler checks.
 */
package ui.video_play

import android.content.Intent
import android.view.View

import ui.setting.SettingActivity

class SettingLaunchClickListener(private val activity: VideoPlayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
       activity.startActivityForResult(
            Intent(
                activity,
                SettingActivity::class.java
            ), 1002
        )
    }
}
