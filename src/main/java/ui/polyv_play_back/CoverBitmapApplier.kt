/*
 * Shows the course cover in ivCover. Without a bitmap, GlideUtils loads the image from the
 * activity's courseCover address; otherwise the given bitmap is blurred and the result is set
 * directly.
 */
package ui.polyv_play_back

import android.graphics.Bitmap
import android.widget.ImageView
import com.briteria.main.R
import util.GlideUtils

/**
 * 将传入的封面 Bitmap 应用到界面（模糊后或加载封面地址）
 *
 * 当 bitmap 为空时，使用 Glide 按课程封面地址加载封面图；
 * 否则对传入的 bitmap 做模糊处理并设置到封面控件（R.id.ivCover）。
 */
internal class CoverBitmapApplier(
    private val activity: PolyvPlayerActivity
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        applyCoverBitmap(bitmap)
    }

    fun applyCoverBitmap(bitmap: Bitmap?) {
        // A null bitmap falls back to loading the cover by address, without blurring.
        if (bitmap == null) {
            val bitmapSource = activity.courseCover
            val imageView = activity.findViewById<ImageView>(R.id.ivCover)
            GlideUtils.loadImage(activity, bitmapSource, imageView)
        } else {
            val corverBitmapBlur = GlideUtils.blurBitmap(activity, bitmap)
            activity.findViewById<ImageView>(R.id.ivCover).setImageBitmap(corverBitmapBlur)
        }
    }
}
