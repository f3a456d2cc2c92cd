/*
 * Opens the detail screen of the course whose row area was tapped, finding the course by adapter
 * position in the list it was built with.
 */
package ui.home_search.course

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import model.TopCourse
import util.ActionUtil

internal class CourseItemClickListener(
    private val items: List<TopCourse>,
    private val fragment: CourseFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.rlCourse) {
            // Does nothing while the fragment has no context; a missing course id is passed as 0.
            fragment.context?.let { ActionUtil.getCourseDetailByCourseId(it, items[position].courseId ?: 0) }
        }
    }
}
