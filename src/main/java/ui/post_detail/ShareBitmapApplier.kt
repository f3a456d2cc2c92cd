/*
 * Stores a received bitmap as the share data's shareBitmap. When the share data is null, the
 * bitmap is dropped.
 */
package ui.post_detail

import android.graphics.Bitmap
import model.WxShareData

internal class ShareBitmapApplier(
    private val shareData: WxShareData?
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        applyShareBitmap(bitmap)
    }

    private fun applyShareBitmap(bitmap: Bitmap) {
        shareData?.shareBitmap = bitmap
    }
}
