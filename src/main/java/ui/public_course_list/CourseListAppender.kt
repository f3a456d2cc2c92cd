/*
 * Adds a fetched batch of courses to the list it is given; a null batch adds nothing and leaves
 * the list unchanged.
 */
package ui.public_course_list

import model.PublicCourse

/**
 * 追加课程到课程列表
 */
internal class CourseListAppender(private val courses: List<PublicCourse>?) : (MutableList<PublicCourse>) -> Unit {

    override fun invoke(it: MutableList<PublicCourse>) {
        addCourses(it)
    }

    private fun addCourses(it: MutableList<PublicCourse>) {
        it.addAll(courses ?: ArrayList())
    }

}
