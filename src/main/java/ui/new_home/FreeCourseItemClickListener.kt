/*
 * Opens a free course's detail page when its child view with id clFreeCourse is tapped, finding
 * the course by list position.
 */
package ui.new_home

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopCourse
import util.ActionUtil

/**
 * 免费课程点击事件
 */
class FreeCourseItemClickListener(
    private val courses: List<TopCourse>,
    private val context: Context,
    private val fragment: NewHomeFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.clFreeCourse) {
            // The position indexes the list given at construction, so a size mismatch with the
            // adapter's data throws IndexOutOfBoundsException.
            val course = courses[position]
            // A course without an id is opened with id 0.
            val courseId = course.courseId ?: 0

            ActionUtil.getCourseDetailByCourseId(context, courseId)
        }
    }
}
