/*
 * Starts an order-list load through the activity's view model, handing it success, failure and
 * refresh-complete callbacks bound to the activity.
 */
package ui.course_order_list

internal class LoadOrderListAction(private val activity:CourseOrderListActivity):(Int)->Unit {

    override fun invoke(p: Int) {
        loadPage(p)
    }

    private fun loadPage(page: Int) {
        activity.mViewModel.getCourseOrderListInfo(
                LoadDataSuccessReference(activity),
                LoadDataFailReference(activity),
                RefreshCompleteReference(activity)
        )
    }


}
