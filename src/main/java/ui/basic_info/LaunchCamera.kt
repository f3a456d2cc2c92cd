/*
 * Starts the system camera and asks it to write the photo to a fixed file name under the app's
 * picture root; the result returns to the activity under REQUEST_IMAGE_CAPTURE.
 */
package ui.basic_info

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import util.DeviceUtil
import util.PictureUtil

internal class LaunchCamera(private val activity: BasicInfoActivity) : () -> Unit {
    override fun invoke() {
        val outputImage = File(PictureUtil.getBriteriaRootDirectory(), activity.IMAGE_FILE_NAME)
        // Creates only the last directory level and does not check the result.
        outputImage.parentFile.mkdir()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From Android N, file URIs cannot be passed to other apps, so a FileProvider content URI
        // with read permission is used instead.
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(activity, "${DeviceUtil.getPackageName()}.fileprovider", outputImage)
        } else {
            Uri.fromFile(outputImage)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        activity.startActivityForResult(intent, activity.REQUEST_IMAGE_CAPTURE)
    }
}
