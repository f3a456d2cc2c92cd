/*
 * Opens the image picker from the activity held by the click listener: images only, numbered
 * selection, camera capture through the app's fileprovider authority, and no preview. The
 * selection cap is read from CAN_SELECTED_IMAGE_COUNT at each call, and the result returns under
 * REQUEST_CODE_CHOOSE, which onActivityResult checks.
 */
package ui.feedback

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import util.DeviceUtil
import util.DisplayUtils

class OpenImagePickerAction(activity: FeedbackImageClickListener) : () -> Unit {
    private val activityHolder: FeedbackImageClickListener

    init {
        this.activityHolder = activity
    }

    override fun invoke() {
        Matisse.from(activityHolder.activity)
            .choose(MimeType.ofImage())
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    DeviceUtil.getPackageName() + ".fileprovider", "example"
                )
            )
            .maxSelectable(activityHolder.activity.CAN_SELECTED_IMAGE_COUNT)
            .gridExpectedSize(DisplayUtils.dp2px(120F))
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(activityHolder.activity.REQUEST_CODE_CHOOSE)
    }
}
