/*
 * Is registered in ClassContentFragment.regObserver and receives each dataLiveData value. At first
 * the list is empty, so the empty view shows. After OnHourSuccessHandler stores the loaded list,
 * the observer decides the final state.
 */
package ui.course_detail.class_content

import android.view.View
import android.widget.LinearLayout
import com.briteria.main.R
import model.CourseHour
import widget.PaidCourseGroupListView

/** Switches between the list and the empty view as dataLiveData changes. */
internal class CourseHourObserver(private val fragment: ClassContentFragment) : (MutableList<CourseHour>) -> Unit {
    /**
     * Calls requireView(), which throws IllegalStateException if the fragment has no view at that
     * time.
     */
    override fun invoke(it: MutableList<CourseHour>) {
        // Example: a null server result becomes an empty list in ReplaceCourseHoursAction, so
        // llEmptyView is shown.
        if (it.isEmpty()) {
            fragment.requireView().findViewById<PaidCourseGroupListView>(R.id.gvContents).visibility = View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<PaidCourseGroupListView>(R.id.gvContents).visibility = View.VISIBLE
            fragment.requireView().findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
        }
    }
}
