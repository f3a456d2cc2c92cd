/*
 * Wires a detail request's QueryData callbacks to DetailSuccessCallback and DetailFailCallback.
 * Those callbacks call back into the onSuccess and onFail held here.
 */
package ui.course_order_detail

import http.api.QueryData

import model.CourseOrderDetail

/**
 * 详情请求的QueryData<CourseOrderDetail>配置
 * 保存 onSuccess/onFail 以供回调使用
 */
internal class OrderDetailQueryConfigurer(
        val onSuccess: (CourseOrderDetail) -> Unit,
        val onFail: (String) -> Unit
) : (QueryData<CourseOrderDetail>) -> Unit {

    override fun invoke(queryData: QueryData<CourseOrderDetail>) {
        configureDetailQuery(queryData)
    }

    /**
     * 将 QueryData 的 onSuccessFun 和 onFailFun 回调配置
     */
    fun configureDetailQuery(queryData: QueryData<CourseOrderDetail>) {
        // Passing this lets both callbacks reach onSuccess and onFail when the response arrives.
        queryData.onSuccessFun = DetailSuccessCallback(this)
        queryData.onFailFun = DetailFailCallback(this)
    }
}
