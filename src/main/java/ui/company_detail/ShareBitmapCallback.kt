/*
 * Stores a loaded bitmap on the share data as its share image; nothing is stored when the share
 * data is null.
 */
package ui.company_detail

import android.graphics.Bitmap

import model.WxShareData

internal class ShareBitmapCallback(private val shareData: WxShareData?) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        this.attachBitmap(p1)
    }

    private  fun attachBitmap(it: Bitmap) {
        with(shareData) { shareData?.shareBitmap = it }
    }

}
