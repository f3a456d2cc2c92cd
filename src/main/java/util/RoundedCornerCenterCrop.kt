/*
 * Provides a Glide bitmap transformation that center-crops the image to the requested size and
 * then rounds its corners, with the radius given in dp.
 */
package util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class RoundedCornerCenterCrop @JvmOverloads constructor(val radius: Float = 0f) :
    BitmapTransformation() {
    protected override fun transform(
        pool: BitmapPool, toTransform: Bitmap,
        outWidth: Int, outHeight: Int
    ): Bitmap {
        var toTransform = toTransform
        // Cropping first means the corners are rounded on the final output size, not on the source
        // bitmap.
        toTransform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // DisplayUtils.dp2px turns the dp radius into pixels, because roundedCorners takes pixels.
        return TransformationUtils.roundedCorners(pool, toTransform, DisplayUtils.dp2px(radius))
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
