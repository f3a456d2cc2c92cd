/*
 * A settings screen that keeps two on/off switches for playing and downloading over mobile data in
 * shared preferences, logs the user out, opens the system notification settings and clears the app
 * cache. initViews loads the stored switch values into the fields and the buttons' selected state.
 * onNoDoubleClick then routes each click by view id. onResume refreshes the notification status
 * and cache size labels each time the screen comes to the front, including after the user returns
 * from the system settings.
 */
package ui.setting

import android.view.View

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.setting_layout.*

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.DataCleanUtil
import util.DeviceUtil
import util.NoneDoubleClick
import util.NotificationHelper
import util.SharePreferenceUtil

import widget.TipTwoDialog

/**
 *  设置界面
 */
class SettingActivity : MainBaseActivity<SettingViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Mirrors both downloadBtn.isSelected and the ALLOW_4G_DOWNLOAD preference. It is loaded in
     * initViews, which must run before any click.
     */
    private var downLoadSwitch = false
    private var playSwitch = false

    /**
     * Each toggle branch updates the field, the button selection and the preference together, so
     * the three never diverge. For example, playSwitch false, then a click: seeBtn becomes
     * selected and true is saved.
     */
    override fun onNoDoubleClick(v: View) {
        if (v.id == R.id.seeBtn) {
            if (playSwitch) {
                seeBtn.isSelected = false
                playSwitch = false
                SharePreferenceUtil.getInstance().setValue(Constants.Key.ALLOW_4G_PLAY, playSwitch)
            } else {
                seeBtn.isSelected = true
                playSwitch = true
                SharePreferenceUtil.getInstance().setValue(Constants.Key.ALLOW_4G_PLAY, playSwitch)
            }
        } else if (v.id == R.id.downloadBtn) {
            if (downLoadSwitch) {
                downloadBtn.isSelected = false
                downLoadSwitch = false
                SharePreferenceUtil.getInstance().setValue(Constants.Key.ALLOW_4G_DOWNLOAD, downLoadSwitch)
            } else {
                downloadBtn.isSelected = true
                downLoadSwitch = true
                SharePreferenceUtil.getInstance().setValue(Constants.Key.ALLOW_4G_DOWNLOAD, downLoadSwitch)
            }
        } else if (v.id == R.id.tvExitLogin) {
            // SettingViewModel invokes this callback on both success and failure. Local user state
            // is therefore cleared and the screen closed even when the request fails.
            mViewModel.logout {
                HyUserUtil.get().logout()
                finish()
            }
        } else if (v.id == R.id.rlNotice) {
            TipTwoDialog(this) {
                it.setContent("请在设置页允许${DeviceUtil.getAppName()}通知")
                it.setLeftText("取消")
                it.setRightText("去设置")
                it.setOkFun {
                    // The new permission state is shown later by onResume, when the user comes
                    // back.
                    NotificationHelper.goToNotificationSetting(this)
                }
            }.show()
        } else if (v.id == R.id.rlClearCache) {
            TipTwoDialog(this) {
                it.setContent("是否清除缓存")
                it.setLeftText("取消")
                it.setRightText("清除")
                it.setOkFun {
                    DataCleanUtil.clearAllCache(context)
                    // The size is re-read right after clearing, so the label shows what remains.
                    tvCacheSize.text = DataCleanUtil.getTotalCacheSize(this)
                }
            }.show()
        }
    }

    override fun initData() {
    }

    override fun initViews() {
        // These five views are the ids that onNoDoubleClick checks.
        setOnClickListener(this, tvExitLogin, rlNotice, rlClearCache, downloadBtn, seeBtn)
        // A missing key reads as false, so both switches start off until the user changes them.
        playSwitch = SharePreferenceUtil.getInstance().getValue(Constants.Key.ALLOW_4G_PLAY, false)
        seeBtn.isSelected = playSwitch
        downLoadSwitch = SharePreferenceUtil.getInstance().getValue(Constants.Key.ALLOW_4G_DOWNLOAD, false)
        downloadBtn.isSelected = downLoadSwitch
    }

    override fun onResume() {
        super.onResume()
        // This check is made in onResume rather than initViews, so the label follows changes made
        // in the system settings.
        if (NotificationHelper.isNotificationEnabled(this)) {
            tvLimit.text = "已开启"
        } else {
            tvLimit.text = "未开启"
        }
        tvCacheSize.text = DataCleanUtil.getTotalCacheSize(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.setting_layout
    }

    override fun regObserver() {

    }

}
