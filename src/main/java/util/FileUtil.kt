/*
 * Saves a bitmap as a full-quality JPEG under the app's external Pictures directory and returns
 * the file. If any step throws, it logs the message and returns null.
 */
package util

import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import util.extended.application
import util.extended.log

class FileUtil {
    companion object {
        /**
         *  保存方法
         */
        @JvmStatic
        fun saveBitmap2Box(fileName: String, bitmap: Bitmap): File? {
            // 首先保存图片
            try {
                // If the directory is unavailable, the prefix is empty and the path becomes "/"
                // followed by fileName.
                val PICTURES = application.getExternalFilesDir (Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
                val imageFile = File("$PICTURES/$fileName")
                val fileOutputStream = FileOutputStream(imageFile)
                // use closes the stream even when compress throws.
                fileOutputStream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
                return imageFile
            } catch (e: Exception) {
                ("图片保存失败" + e.message).log {}
                return null
            }

        }
    }
}
