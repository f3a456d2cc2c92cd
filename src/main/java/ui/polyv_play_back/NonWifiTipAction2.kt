/*
 * Fills a two-button tip dialog that warns about extra data use on a non-Wi-Fi network, with
 * cancel on the left, and makes the right button open the settings screen from the player
 * activity.
 */
package ui.polyv_play_back

import android.content.Intent

import ui.setting.SettingActivity

import widget.TipTwoDialog

/**
 * 配置非wifi网络播放的提示对话框
 */
internal class NonWifiTipAction2(private val activity: PolyvPlayerActivity) : (TipTwoDialog) -> Unit {
    override fun invoke(dialog: TipTwoDialog) {
        dialog.setContent("您正在使用非wifi网络播放，会产生额外流量")
        dialog.setLeftText("取消")
        dialog.setRightText("去设置")
        //跳转到设置页面
        dialog.setOkFun {
            run {
                val startAct = activity
                startAct.startActivity(Intent(startAct, SettingActivity::class.java))
            }
        }
    }
}
