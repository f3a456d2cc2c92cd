/*
 * Function object that fetches the bitmap for the activity's courseCorver through GlideUtils. The
 * result is nullable.
 */
package ui.course_detail

import android.graphics.Bitmap
import util.GlideUtils

internal class CourseCoverBitmapProvider(
    private val activity: CourseDetailActivity
) : () -> Bitmap? {

    override fun invoke(): Bitmap? {
        return GlideUtils.getBitmap(activity.courseCorver)
    }
}
