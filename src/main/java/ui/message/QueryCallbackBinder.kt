package ui.message

import http.api.QueryData

/**
 * 查询回调绑定
 */
internal class QueryCallbackBinder(
    val onSetSuccess: () -> Unit,
    val onSetFail: (String) -> Unit
) : (QueryData<Int>) -> Unit {

    /**
     * Replaces whatever handlers queryData already had with these two.
     */
    override fun invoke(queryData: QueryData<Int>) {
        queryData.onSuccessFun = LoadSuccessCallback(this)
        queryData.onFailFun = LoadFailCallback(this)
    }
}
