/*
 * Wires a query's callbacks: success runs onComplete and failure passes the error message to
 * onError, each through a handler that holds this builder.
 */
package ui.employment_collect.job

import http.api.QueryData

// 列表请求回调配置
internal class JobListRequestBuilder(
    val onComplete: () -> Unit,
    val onError: (String) -> Unit,
): (QueryData<Any>) -> Unit {
    override operator fun invoke(queryData: QueryData<Any>) = configure(queryData)

    private fun configure(queryData: QueryData<Any>) {
        queryData.setOnSuccessFun(JobListSuccessHandler(this))
        queryData.setOnFailFun(JobListErrorHandler(this))
    }
}
