/*
 * Opens the Matisse image picker from PublishPostActivity when invoked: images only, numbered
 * selection, camera capture, grid cells about 120 dp, thumbnails scaled to 0.85 and no preview.
 * The chosen paths come back to the activity's onActivityResult under REQUEST_CODE_CHOOSE.
 */
package ui.publish_post

import android.content.pm.ActivityInfo

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import util.DeviceUtil
import util.DisplayUtils

internal class OpenImagePickerAction(val activity: PublishPostActivity) : () -> Unit {
    override fun invoke() {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "${DeviceUtil.getPackageName()}.fileprovider", "briteria"))
                .maxSelectable(activity.CAN_SELECTED_IMAGE_COUNT)
                .gridExpectedSize(DisplayUtils.dp2px(120f))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(activity.REQUEST_CODE_CHOOSE)
    }
}
