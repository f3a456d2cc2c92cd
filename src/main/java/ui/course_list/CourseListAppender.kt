/*
 * Applies one page of search results to the course list held by the view model.
 */
package ui.course_list

import model.OnLineCourse
import model.TopCourse

internal class CourseListAppender(val parent : QuerySuccessHandler,val course : OnLineCourse?) : (MutableList<TopCourse>) -> Unit{
    override fun invoke(value: MutableList<TopCourse>) {
        appendCourses(value)
    }

    private fun appendCourses(value: MutableList<TopCourse>){
        // The first page replaces the list, later pages are appended
        if (parent.parent.page == 1){
            value.clear()
        }
        // The page checked above is the one captured when the request was sent; a null result adds
        // nothing, so page 1 ends up empty and later pages stay unchanged.
        val courseInfo = course?.data ?: ArrayList<TopCourse>()
        value.addAll(courseInfo)
    }
}
