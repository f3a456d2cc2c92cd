/*
 * Observer for the course list: redraws the activity's adapter on every change and shows the empty
 * view when the list has no items.
 */
package ui.staff_training

import model.TopCourse

class CourseListObserver(
    private val activity: StaffTrainingActivity
) : (List<TopCourse>) -> Unit {

    override fun invoke(list: List<TopCourse>) {
        onDataChanged(list)
    }

    private fun onDataChanged(list: List<TopCourse>) {
        activity.adapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
