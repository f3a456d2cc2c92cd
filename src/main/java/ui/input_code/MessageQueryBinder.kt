/*
 * Sets up a QueryData<Any> through MessageSuccessHandler and MessageErrorHandler. On success the
 * response message goes to onSuccess, and on failure the error text goes to onFail.
 */
package ui.input_code

import http.api.QueryData

/**
 * 消息查询绑定处理类
 */
internal class MessageQueryBinder(
    val onSuccess: (String) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    
    override fun invoke(queryData: QueryData<Any>) {
        queryData.onSuccessFun = MessageSuccessHandler(this)
        queryData.onFailFun = MessageErrorHandler(this)
    }
}
