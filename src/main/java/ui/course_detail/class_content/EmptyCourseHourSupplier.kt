package ui.course_detail.class_content

import model.CourseHour

/** Initial value of dataLiveData: an empty list. */
internal object EmptyCourseHourSupplier : () -> MutableList<CourseHour> {
    override fun invoke(): MutableList<CourseHour> {
        // Returns a new list on each call, so instances are never shared.
        return ArrayList()
    }
}
