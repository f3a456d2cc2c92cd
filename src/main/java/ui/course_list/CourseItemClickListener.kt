/*
 * Opens a course's detail when the rlCourse view inside a list row is tapped; taps on any other
 * child view do nothing.
 */
package ui.course_list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import model.TopCourse
import util.ActionUtil

internal class CourseItemClickListener(val list : MutableList<*>,val activity: CourseListActivity) : BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.rlCourse ->{
                // The position indexes the shared list, so every element there must be a TopCourse
                // or this cast throws.
                val courseItem = list[position] as TopCourse
                val courseId = courseItem.courseId
                // A missing course id is sent as 0.
                ActionUtil.getCourseDetailByCourseId(activity,courseId?:0)
            }
        }
    }

}
