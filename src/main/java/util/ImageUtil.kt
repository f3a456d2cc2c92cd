package util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import util.extended.application

/**
 * Bitmap compression for uploads and thumbnails for WeChat shares.
 */
object ImageUtil {

    private const val MAX_UPLOAD_SIZE = 500 * 1024
    private const val THUMB_SIZE = 120

    /**
     * Writes bitmap as a JPEG of at most about 500 KB to the cache dir as "<name>.jpg".
     * Returns null when there is no bitmap or the file cannot be written.
     */
    fun compressImage(bitmap: Bitmap?, name: String): File? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() > MAX_UPLOAD_SIZE && quality > 10) {
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        return try {
            val file = File(application.cacheDir, "$name.jpg")
            FileOutputStream(file).use { it.write(out.toByteArray()) }
            file
        } catch (e: Exception) {
            null
        }
    }

    /** A square thumbnail of 120 px for a share message. */
    fun createBitmapThumbnail(bitmap: Bitmap): Bitmap =
        Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)

    /** The bitmap as JPEG bytes. */
    fun bmpToByteArray(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }
}
