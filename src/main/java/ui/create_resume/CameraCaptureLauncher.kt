/*
 * Starts the system camera so it writes the photo to a fixed file under the app's picture root,
 * with the result returned to the activity under REQUEST_IMAGE_CAPTURE.
 */
package ui.create_resume

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import util.DeviceUtil
import util.PictureUtil

class CameraCaptureLauncher(
    private val activity: CreateResumeActivity
) {
    fun launchCamera() {
        val file = File(PictureUtil.getBriteriaRootDirectory(), activity.IMAGE_FILE_NAME)
        // Creates only the immediate parent folder, so the camera app has a place to write.
        file.parentFile.mkdir()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // On API 24+ the output file is shared through the FileProvider as a content URI
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grants the camera app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(activity, DeviceUtil.getPackageName() + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        activity.startActivityForResult(intent, activity.REQUEST_IMAGE_CAPTURE)
    }
}
