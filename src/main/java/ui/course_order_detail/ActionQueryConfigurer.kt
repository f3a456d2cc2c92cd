package ui.course_order_detail

import http.api.QueryData

/**
 * 操作请求的QueryData配置
 * 保存 onSuccess/onFail 以供回调使用
 */
internal class ActionQueryConfigurer(
        val onSuccess: () -> Unit,
        val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        configureActionQuery(queryData)
    }

    /**
     * 将 QueryData 的 onSuccessFun 和 onFailFun 回调配置
     */
    fun configureActionQuery(queryData: QueryData<Any>) {
        // The callbacks hold this configurer and read onSuccess and onFail when the request
        // finishes.
        queryData.onSuccessFun = ActionSuccessCallback(this)
        queryData.onFailFun = ActionFailCallback(this)
    }

}
