package ui.polyv_play_back

import android.graphics.Bitmap
import util.GlideUtils

/**
 * 课程封面加载器，用于获取课程封面的 Bitmap
 *
 * 通过 GlideUtils.getBitmap 获取；
 * 返回封面 Bitmap 或 null。
 */
internal class CourseCoverLoader(
    private val activity: PolyvPlayerActivity
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        // courseCover is read on each call, not when the loader is constructed.
        return GlideUtils.getBitmap(activity.courseCover)
    }
}
