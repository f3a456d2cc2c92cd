/*
 * Callback that stores each bitmap it receives as the share image of the wrapped share data.
 */
package ui.polyv_play_back

import android.graphics.Bitmap
import model.WxShareData

/**
 * 函数表达式设置封面
 *
 */

internal class ShareBitmapCallback internal constructor(private val data: WxShareData?) :
    (Bitmap) -> Unit {


    override fun invoke(bitmap: Bitmap) {
        applyShareBitmap(bitmap)
    }

    private fun applyShareBitmap(bitmap: Bitmap) {
        // With null data, the bitmap is dropped.
        data?.shareBitmap = bitmap
    }


}
