/*
 * Switches the fragment's views between the course-hour list and the empty-state layout, depending
 * on whether the given list of hours has any items.
 */
package ui.polyv_play_back.class_hour

import android.view.View
import android.widget.LinearLayout
import com.briteria.main.R
import model.CourseHour
import widget.GroupListView

/**
 * 处理空视图切换的逻辑
 */
internal class EmptyViewToggler(private val fragment: ClassHourFragment) : (List<CourseHour>) -> Unit {
    override fun invoke(hours: List<CourseHour>) {
        // Exactly one of the two views is visible after each call. It requires the fragment's view
        // to exist, or the non-null assertion throws.
        if (hours.isEmpty()) {
            fragment.view!!.findViewById<GroupListView>(R.id.gvContents).visibility = View.GONE
            fragment.view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<GroupListView>(R.id.gvContents).visibility = View.VISIBLE
            fragment.view!!.findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
        }
    }
}
