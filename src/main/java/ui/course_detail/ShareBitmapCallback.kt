/*
 * Stores a finished bitmap on the share data. When the share data is null, the bitmap is not
 * stored anywhere.
 */
package ui.course_detail

import android.graphics.Bitmap

import model.WxShareData

class ShareBitmapCallback(
    private val shareData: WxShareData?
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        onBitmapReady(bitmap)
    }

    private fun onBitmapReady(bitmap: Bitmap) {
        shareData?.shareBitmap = bitmap
    }
}
