/*
 * Serves as getClassHour's success callback and runs before dataLiveData is updated. It makes the
 * list visible and gives it the items together with the fragment's mIsLive flag.
 */
package ui.course_detail.class_content

import android.view.View
import android.widget.LinearLayout
import com.briteria.main.R
import model.CourseHour
import widget.PaidCourseGroupListView

/** Shows the loaded class hours in the list. */
internal class ShowCourseHoursCallback(private val fragment: ClassContentFragment) : (MutableList<CourseHour>?) -> Unit {
    override fun invoke(it: MutableList<CourseHour>?) {
        //显示
        fragment.requireView().findViewById<PaidCourseGroupListView>(R.id.gvContents).visibility = View.VISIBLE
        fragment.requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
        // The items are passed on unchanged and may be null. If the list is empty,
        // CourseHourObserver then switches to the empty view.
        fragment.requireView().findViewById<PaidCourseGroupListView>(R.id.gvContents).setParentItems(it, fragment.mIsLive)
    }
}
