/*
 * Receives order-list updates, asks the activity's adapter to redraw, and shows the empty view
 * when the list is empty.
 */
package ui.course_order_list

import model.CourseOrderDetail

internal class CourseOrderListObserver(private val activity: CourseOrderListActivity):(MutableList<CourseOrderDetail>)->Unit {

    override fun invoke(data: MutableList<CourseOrderDetail>) {
        onOrderListChanged(data)
    }

    private fun onOrderListChanged(data: MutableList<CourseOrderDetail>) {
        // Skipped while the adapter is null.
        activity.adapter?.notifyDataSetChanged()
        if (data.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
