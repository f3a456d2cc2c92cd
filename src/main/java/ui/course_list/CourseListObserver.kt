/*
 * Reacts to a new course list by redrawing the whole adapter and, when the list is empty, showing
 * the activity's empty view.
 */
package ui.course_list

import model.TopCourse

internal class CourseListObserver(val activity: CourseListActivity) : (MutableList<TopCourse>) -> Unit{
    override fun invoke(it: MutableList<TopCourse>) {
        onCoursesChanged(it)
    }

    private fun onCoursesChanged(it: MutableList<TopCourse>){
        activity.adapter?.notifyDataSetChanged()
        if (it.isEmpty()){
            activity.setEmptyView()
        }
    }
}
