/*
 * When applied to a QueryData, it sets the query's success and fail hooks to handlers that call
 * back into this object's onSuccess and onError lambdas.
 */
package ui.feedback

import http.api.QueryData

/**
 * 反馈请求配置
 */
class FeedbackRequestConfigurer(val onSuccess: () -> Unit,
                                val onError: (msg: String) -> Unit) : (QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        queryData.onSuccessFun = FeedbackSuccessHandler(this)
        queryData.onFailFun = FeedbackFailHandler(this)
    }
}
