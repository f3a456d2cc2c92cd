/*
 * Sets up a paged order-list request by attaching success and failure callbacks to the query. Each
 * callback holds this builder, so it can read the view model and page and report back through the
 * three stored functions.
 */
package ui.course_order_list

import http.api.QueryData

import model.CourseOrderListResp

internal class CourseOrderListQueryBuilder(val viewModel: CourseOrderListViewModel,
                                  val page: Int,
                                  private val onComplete: (Boolean)->Unit,
                                  private val onRefresh: ()->Unit,
                                  val onError: (String)->Unit):(QueryData<CourseOrderListResp?>)->Unit {

    override fun invoke(query: QueryData<CourseOrderListResp?>) {
        configureRequest(query)
    }

    private fun configureRequest(query: QueryData<CourseOrderListResp?>) {
        query.setOnSuccessFun(OnOrderListResponseCallback(this))
        query.setOnFailFun(OnOrderListErrorCallback(this))
    }

    /**
     * total is true when the loaded list size equals the server's reported total.
     */
    fun onComplete(total: Boolean) {
        onComplete.invoke(total)
    }

    fun onRefresh() {
        onRefresh.invoke()
    }

    fun onError(error: String) {
        onError.invoke(error)
    }
}
