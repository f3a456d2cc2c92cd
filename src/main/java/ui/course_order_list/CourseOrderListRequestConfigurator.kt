/*
 * Attaches success and failure callbacks to a query whose result is ignored: success only triggers
 * the refresh function, and failure only passes the message to the error function.
 */
package ui.course_order_list

import http.api.QueryData

internal class CourseOrderListRequestConfigurator(private val onRefresh:()->Unit,
                                                  private val onError:(String)->Unit):(QueryData<Any?>)->Unit {

    override fun invoke(queryData: QueryData<Any?>) {
        configure(queryData)
    }

    private fun configure(query: QueryData<Any?>) {
        query.setOnSuccessFun(OnRequestSuccessCallback(this))
        query.setOnFailFun(OnRequestFailCallback(this))
    }

    fun onRefresh() {
        onRefresh.invoke()
    }

    fun onError(error: String) {
        onError.invoke(error)
    }
}
