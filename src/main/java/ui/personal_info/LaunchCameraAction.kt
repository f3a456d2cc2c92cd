/*
 * Starts the system camera so that the photo is written to the activity's IMAGE_FILE_NAME file
 * under the app's root picture directory. The result comes back to the activity under
 * REQUEST_IMAGE_CAPTURE.
 */
package ui.personal_info

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import util.DeviceUtil
import util.PictureUtil

class LaunchCameraAction(private val activity: PersonalInfoActivity) : (() -> Unit) {

    override fun invoke() {
        val outputImage = File(PictureUtil.getBriteriaRootDirectory(), activity.IMAGE_FILE_NAME)
        // mkdir creates only the last directory level, and its result is ignored.
        outputImage.parentFile.mkdir()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //拍摄的照片输出到文件outputImage中
        val imageUri = if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority is the package name plus ".fileprovider". It must match the provider
            // declared for the app.
            FileProvider.getUriForFile(
                activity, "${DeviceUtil.getPackageName()}.fileprovider",
                outputImage
            )
        } else {
            Uri.fromFile(outputImage)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        activity.startActivityForResult(intent, activity.REQUEST_IMAGE_CAPTURE)
    }

}
