/*
 * Forwards a load-failure message string to the activity's loadDataFail handler.
 */
package ui.course_order_list

internal class LoadDataFailReference(private val activity: CourseOrderListActivity):(String)->Unit {

    override fun invoke(p: String) {
        onLoadDataFail(p)
    }
    private fun onLoadDataFail(p: String) {
        activity.loadDataFail(p)
    }
}
