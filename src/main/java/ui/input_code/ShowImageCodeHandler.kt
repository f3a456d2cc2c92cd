/*
 * Dismisses the loading dialog and opens an image-code dialog seeded with the server's image and
 * key, which the user can refresh in place.
 */
package ui.input_code

import android.annotation.SuppressLint
import android.widget.ImageView
import dialog.ImageCodeDialog
import model.ImageCodeInfo
import util.file.FileUtils
import util.toast

class ShowImageCodeHandler(private val activity : InputCodeActivity)  : (ImageCodeInfo) -> Unit {
    override fun invoke(it: ImageCodeInfo){
        showImageCodeDialog(it)
    }

    @SuppressLint("CheckResult")
    private fun showImageCodeDialog(imageCodeInfo: ImageCodeInfo) {
        //加载图片验证码
        activity.loadingDialog.dismiss()
        ImageCodeDialog(activity){
            // A missing key is stored as an empty string, so imageKey stays non-null.
            activity.imageKey = imageCodeInfo.key ?: ""
            base64Str = imageCodeInfo.image
            // A refresh requests a new image code, replaces imageKey with the new key and draws
            // the new image into the dialog's view; a failure only shows a toast.
            refreshFun ={ imageView : ImageView -> //刷新图片事件
                activity.mViewModel.getImageCode({
                    activity.imageKey = it.key ?: ""
                    FileUtils.loadBase64Image(it.image,imageView)
                },{ str ->
                    toast(str)
                })
            }
        }.show()
    }
}
