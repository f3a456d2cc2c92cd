/*
 * Stores the given bitmap as the share image, and does nothing when no share data was given.
 */
package ui.polyv_play_back

import android.graphics.Bitmap
import model.WxShareData

class SetShareBitmapAction(private val data: WxShareData?) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        data?.shareBitmap = bitmap
    }
}
