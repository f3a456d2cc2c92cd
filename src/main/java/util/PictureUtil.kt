package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import util.extended.application

/**
 * Where the app keeps its camera and crop pictures, and the picked gallery image.
 */
object PictureUtil {

    /** The app's picture folder ("Briteria" in the app's external files dir), created on demand. */
    fun getBriteriaRootDirectory(): File {
        val base = application.getExternalFilesDir(null) ?: application.filesDir
        val dir = File(base, "Briteria")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** The image a gallery pick returned; Uri.EMPTY when there is none. */
    fun getImageUri(context: Context, data: Intent?): Uri = data?.data ?: Uri.EMPTY
}
