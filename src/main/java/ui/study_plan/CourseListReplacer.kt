/*
 * Clears a target course list and refills it from the given courses after adjusting their
 * timeline-connector flags.
 */
package ui.study_plan

internal class CourseListReplacer(
    private val courses: List<model.StudyCourse>?,
) : (MutableList<model.StudyCourse>) -> Unit {
    override fun invoke(list: MutableList<model.StudyCourse>) {
        replaceCourses(list)
    }

    private fun replaceCourses(list: MutableList<model.StudyCourse>) {
        list.clear()
        // For three courses, the first loses its top line, the third loses its bottom line, and
        // the middle keeps both.
        val size = courses?.size ?: 0
        // Hide the timeline connectors before the first and after the last entry
        if (size > 1) {
            courses?.get(0)?.isShowTopLine = false
            courses?.get(size - 1)?.isShowBottomLine = false
        } else {
            courses?.forEach {
                it?.isShowBottomLine = false
                it?.isShowTopLine = false
            }
        }
        // A null source adds nothing, so the target stays empty after the clear.
        list.addAll(courses ?: ArrayList())
    }
}
