/*
 * Merges one page of orders into a given list, then reports through the query builder whether
 * everything is loaded and triggers refresh.
 */
package ui.course_order_list

import model.CourseOrderDetail
import model.CourseOrderListResp

internal class OrderListContentUpdater(private val parent: OnOrderListResponseCallback, val resp: CourseOrderListResp?):(MutableList<CourseOrderDetail>)->Unit  {

    override fun invoke(list: MutableList<CourseOrderDetail>) {
        updateList(list)
    }

    private fun updateList(list: MutableList<CourseOrderDetail>) {
        // the first page replaces the current content
        if (parent.parent.page == 1) {
            list.clear()
        }
        list.addAll(resp?.data ?: ArrayList())
        // True when the live data list size equals resp.total, for example 20 items with a total
        // of 20.
        val total = parent.parent.viewModel.contentLivaData.value?.size == resp?.total
        parent.parent.onComplete(total)
        parent.parent.onRefresh()
    }
}
