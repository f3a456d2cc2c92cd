/*
 * Refreshes the course grid whenever the course list changes, and shows the no-data view when the
 * list holds no courses.
 */
package ui.public_course_list

import model.PublicCourse

/**
 * 课程列表观察者
 */
internal class CourseListObserver(private val activity: PublicCourseActivity) : (List<PublicCourse>) -> Unit {

    override fun invoke(course: List<PublicCourse>) {
        onCoursesChanged(course)
    }

    private fun onCoursesChanged(course:List<PublicCourse>) {
        activity.adapter?.notifyDataSetChanged()
        if (course.isEmpty()) {
            activity.setEmptyView()
        }
    }

}
