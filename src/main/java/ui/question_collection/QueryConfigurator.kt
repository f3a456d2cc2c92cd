/*
 * Wires a query so a success calls onEmpty and a failure calls onError with its message.
 */
package ui.question_collection

import http.api.QueryData

/**
 * 查询配置
 */
class QueryConfigurator(
    val onEmpty: () -> Unit,
    val onError: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(queryData: QueryData<Any>) {
        queryData.onSuccessFun = SuccessCallback(this)
        queryData.onFailFun = ErrorCallback(this)
    }
}
