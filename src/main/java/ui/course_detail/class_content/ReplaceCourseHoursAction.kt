package ui.course_detail.class_content

import model.CourseHour

/** Replaces the content of dataLiveData with the given items. */
internal class ReplaceCourseHoursAction(private val items: MutableList<CourseHour>?)
    : (MutableList<CourseHour>) -> Unit {
    override fun invoke(it: MutableList<CourseHour>) {
        // Fills the existing list in place; a null result leaves it empty.
        it.clear()
        it.addAll(items ?: ArrayList())
    }
}
