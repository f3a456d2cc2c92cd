package util.file

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import java.io.File

/**
 * File helpers for the JSON disk cache, downloads, the face-check data file and the image
 * captcha.
 */
object FileUtils {

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()

    @JvmStatic
    fun fileIsExists(path: String): Boolean = try {
        File(path).exists()
    } catch (e: Exception) {
        false
    }

    /** Size in bytes of a file, or of all files under a folder. */
    @JvmStatic
    fun getFileSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFileSize(it) } ?: 0
    }

    /** Deletes a file, or a folder with its content. */
    @JvmStatic
    fun delFile(path: String) {
        delFile(File(path), true)
    }

    /** Deletes the content of a folder (or a file); deleteSelf also removes the folder itself. */
    @JvmStatic
    fun delFile(file: File?, deleteSelf: Boolean) {
        if (file == null || !file.exists()) return
        if (file.isDirectory) {
            file.listFiles()?.forEach { delFile(it, true) }
            if (deleteSelf) file.delete()
        } else {
            file.delete()
        }
    }

    /** Creates the folder at path if missing and returns it. */
    @JvmStatic
    fun createFileDir(context: Context, path: String): File {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** Writes text to the file fileName in the app's files folder. */
    @JvmStatic
    fun WriteToFile(context: Context, fileName: String, text: String) {
        try {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it.write(text.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The file's text, or null when it cannot be read. */
    @JvmStatic
    fun readFile(path: String): String? = try {
        File(path).readText()
    } catch (e: Exception) {
        null
    }

    /** Writes text to the file at path (creating its folder); true on success. */
    @JvmStatic
    fun string2File(text: String, path: String): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeText(text)
        true
    } catch (e: Exception) {
        false
    }

    /** Shows a base64 image (with or without a "data:image/...;base64," prefix) in imageView. */
    @JvmStatic
    fun loadBase64Image(base64: String?, imageView: ImageView?) {
        if (base64.isNullOrEmpty() || imageView == null) return
        try {
            val data = base64.substringAfter("base64,")
            val bytes = Base64.decode(data, Base64.DEFAULT)
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
