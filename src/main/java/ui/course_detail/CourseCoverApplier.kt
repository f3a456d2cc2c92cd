/*
 * Receives a cover bitmap, which may be null, and fills the activity's ivCover image view with it.
 */
package ui.course_detail

import android.graphics.Bitmap
import android.widget.ImageView
import com.briteria.main.R
import util.GlideUtils

internal class CourseCoverApplier(
    private val activity: CourseDetailActivity
) : (Bitmap?) -> Unit {

    override fun invoke(resource: Bitmap?) {
        // A non-null bitmap is blurred before it is shown. A null one falls back to loading the
        // activity's courseCorver value straight into the view, without blurring.
        if (resource != null) {
            val courseCorverBitmap = GlideUtils.blurBitmap(activity, resource)
            activity.findViewById<ImageView>(R.id.ivCover).setImageBitmap(courseCorverBitmap)
        } else {
            GlideUtils.loadImage(activity, activity.courseCorver, activity.findViewById<ImageView>(R.id.ivCover))
        }
    }
}
