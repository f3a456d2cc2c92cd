/*
 * Passes a load-success flag straight to the activity's loadDataSuccess handler, unchanged.
 */
package ui.course_order_list

internal class LoadDataSuccessReference(private val activity: CourseOrderListActivity):(Boolean)->Unit {
    override fun invoke(p: Boolean) {
        onLoadDataSuccess(p)
    }
    private fun onLoadDataSuccess(p: Boolean) {
        activity.loadDataSuccess(p)
    }
}
