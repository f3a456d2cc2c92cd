/*
 * Collects the feedback form's text, phone number and device model, turns each attached image path
 * into a URI, decodes it to a bitmap and compresses it, then passes everything to the view model's
 * addFeedback. The loading dialog opens after the content check and closes either when no feedback
 * type is selected or when a submit callback runs.
 */
package ui.feedback

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import kotlinx.android.synthetic.main.feedback_layout.*
import util.DeviceUtil
import util.ImageUtil
import util.toast
import java.io.File

/**
 * 提交意见反馈
 */
class SubmitFeedbackAction(private val activity: FeedBackActivity) : () -> Unit {
    override fun invoke() {
        submit()
    }

    private fun submit() {
        val content = activity.etContent.text.toString()
        val phone = activity.etPhone.text.toString()
        // 获取手机型号
        val phoneModel = DeviceUtil.getModel()

        // Empty content returns before the dialog is shown, so nothing needs dismissing.
        if (content.isEmpty()) {
            toast("请输入您要选择的问题")
            return
        }

        activity.loadingDialog.show()

        val images = mutableListOf<File>()

        activity.imageList.forEachIndexed { index, feedbackImage ->
            if (!feedbackImage.imagePath.isNullOrEmpty()) {
                val file = File(feedbackImage.imagePath!!)

                val uri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(activity, "${DeviceUtil.getPackageName()}.fileprovider", file)
                } else {
                    Uri.fromFile(file)
                }

                // 将URI转成bitmap
                val bitmap = activity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }

                // 压缩bitmap
                ImageUtil.compressImage(bitmap, "feedback${index}")?.also {
                    // Images whose compression returns null are skipped. The name uses the slot
                    // index, so the third slot is named feedback2 even if earlier slots are empty.
                    images.add(it)
                }

            }

        }

        val feedbackType = activity.feedBackViewModel.typeLiveData.value
        // With no selected type, nothing is submitted, so the dialog is closed here.
        if (feedbackType == null) activity.loadingDialog.dismiss()
        feedbackType?.let {

            // Both callbacks close the dialog, but only success finishes the activity. Failure
            // toasts the returned message.
            activity.feedBackViewModel.addFeedback(
                    it,
                    content,
                    phone,
                    phoneModel,
                    images,
                    submitSuc = {
                        activity.loadingDialog.dismiss()
                        toast("提交成功")
                        activity.finish()

                    },
                    submitFail = {
                        activity.loadingDialog.dismiss()
                        toast(it)
                    }
            )


        }

    }


}
