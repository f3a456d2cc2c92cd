/*
 * Returns a new, empty ArrayList of collected-course items on each call.
 */
package ui.course_collect

import java.util.ArrayList

import model.CourseCollectItem

object EmptyCollectListProvider : () -> List<CourseCollectItem> {

    override fun invoke(): List<CourseCollectItem> {
        return ArrayList()
    }
}
