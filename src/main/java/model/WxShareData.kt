/*
 * Holds share content with empty-string defaults; the bitmap's backing field is transient, so Java
 * serialization leaves it out, and the extra properties only alias existing fields.
 */
package model

import android.graphics.Bitmap

data class WxShareData(
        var title: String = "",
        var shareUrl: String = "",
        var shareCover: String = "",
        var des: String = "",
        @Transient var shareBitmap: Bitmap? = null) {

    /** Same as shareBitmap. */
    var bitmap: Bitmap?
        get() = shareBitmap
        set(value) {
            // Writing through bitmap replaces shareBitmap, so both names always read the same
            // value.
            shareBitmap = value
        }

    /** Same as title. */
    val shareTitle: String
        get() = title

    /** Same as des. */
    val shareDesc: String
        get() = des
}
