/*
 * Opens SettingActivity for a result with request code 1002, so the result comes back to the
 * activity tagged with that code.
 */
package ui.polyv_play_back

import android.content.Intent
import android.view.View
import ui.setting.SettingActivity

/**
 * 设置按钮点击监听器
 *
 * 跳转到设置页面并等待结果，requestCode 为 1002
 */
internal class SettingsClickListener(
    private val activity: PolyvPlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivityForResult(
            Intent(activity, SettingActivity::class.java),
            1002
        )
    }
}
