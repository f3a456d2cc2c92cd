/*
 * Loads a bitmap through Glide at the given width and height, first passing the URL through
 * GlideUtils.dealImageUrl.
 */
package util

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide

class BitmapLoader(
    private val context: Context,
    private val url: String,
    private val width: Int,
    private val height: Int
) : () -> Bitmap {
    /**
     * get() blocks the calling thread until the load completes or fails, so call this off the main
     * thread.
     */
    override fun invoke(): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .load(GlideUtils.dealImageUrl(url))
            .submit(width, height)
            .get()
    }
}
