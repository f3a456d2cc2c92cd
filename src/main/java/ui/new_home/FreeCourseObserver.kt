/*
 * Reacts to a new free-course list by refreshing the fragment's adapter, then hiding the section
 * title when the list is empty and showing it otherwise. The fragment's view must exist when this
 * runs, because it is force-unwrapped.
 */
package ui.new_home

import android.view.View
import com.briteria.main.R
import model.TopCourse
import widget.CommonTitleView

/**
 * 观察免费直播/录播
 */
internal class FreeCourseObserver(private val fragment: NewHomeFragment) : (List<TopCourse>) -> Unit {
    override fun invoke(list: List<TopCourse>) = updateFreeCourseVisibility(list)

    private fun updateFreeCourseVisibility(list: List<TopCourse>) {
        fragment.freeCourseAdapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            fragment.view!!.findViewById<CommonTitleView>(R.id.tvFreeCourse).visibility = View.GONE
        } else {
            fragment.view!!.findViewById<CommonTitleView>(R.id.tvFreeCourse).visibility = View.VISIBLE
        }
    }
}
