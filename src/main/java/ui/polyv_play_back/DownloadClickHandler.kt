/*
 * Handles the player's download click. It first asks for storage permissions. Once they are
 * granted, it either warns about downloading off wifi or opens the download page with the current
 * video list and the course details. A null network detection counts as not wifi. Each kind of
 * permission refusal shows its own toast object.
 */
package ui.polyv_play_back

import android.Manifest
import android.content.Intent
import contants.Constants
import ui.setting.SettingActivity
import ui.video_download.VideoDownloadActivity
import util.ActivityManager
import util.SharePreferenceUtil
import util.extended.toJson
import util.rxpermissions.requestRxPermission
import widget.TipTwoDialog
import widget.player.PolyvPlayerMediaController

class DownloadClickHandler(private val activity: PolyvPlayerActivity) : PolyvPlayerMediaController.DownLoadClickListener {
    override fun toDownLoadPage() {
        requestRxPermission(
            activity,
            arrayOf<String>(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            {
                // The default is false, so a missing setting blocks downloads when not on wifi.
                val downLoadSwitch4g = SharePreferenceUtil.getInstance().getValue(Constants.Key.ALLOW_4G_DOWNLOAD, false)
                // Without the 4G switch, downloading is only allowed on a known wifi connection
                if (!downLoadSwitch4g && activity.networkDetection?.isWifiType != true) {
                    TipTwoDialog(activity, {
                        it.content = "您正在使用非wifi网络下载，会产生额外流量"
                        it.leftText = "取消"
                        it.rightText = "去设置"
                        // Only the right button opens settings, using request code 1003.
                        it.okFun = {
                            activity.startActivityForResult(Intent(activity, SettingActivity::class.java), 1003)
                        }
                    }).show()
                } else {
                    // Registers the player activity under a string key before the download page
                    // starts.
                    ActivityManager.get().addActivity("PolyvPlayerActivity", activity)
                    val intent = Intent(activity, VideoDownloadActivity::class.java)
                    val list = activity.mViewModel.dataLiveData.value
                    // If no list is loaded yet, the download page still opens, but with no extras
                    // at all, including the course fields.
                    if (list != null) {
                        intent.putExtra(Constants.Key.VIDEO_DOWNLOAD_LIST_INFO, list.toJson())
                        intent.putExtra(Constants.Key.COURSE_NAME, activity.courseName)
                        intent.putExtra(Constants.Key.COURSE_COVER, activity.courseCover)
                        intent.putExtra(Constants.Key.COURSE_ID, activity.courseId)
                    }
                    activity.startActivity(intent)
                }
            },
            StoragePermissionRejectedToast,
            StoragePermissionDeniedToast
        )
    }
}
