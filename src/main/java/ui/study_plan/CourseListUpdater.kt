/*
 * Shows the activity's empty view when the list is empty, then hands the list to the adapter.
 */
package ui.study_plan

internal class CourseListUpdater(private val activity: StudyPlanActivity) :
    (List<model.StudyCourse>) -> Unit {
    override fun invoke(courses: List<model.StudyCourse>) {
        updateCourseList(courses)
    }

    private fun updateCourseList(courses: List<model.StudyCourse>) {
        if (courses.isEmpty()) {
            activity.setEmptyView()
        }
        // The adapter receives the list even when it is empty, and a null adapter skips the
        // update.
        activity.studyPlanAdapter?.setNewData(courses)
    }
}
