/*
 * Sets up a follow request: invoking it installs success and failure callbacks on the query, and
 * these call back into this block's onSuccess and onFail.
 */
package ui.new_home2_3

import http.api.QueryData

/**
 * 关注请求回调处理
 */
class AttentionRequestBlock(
    internal val onSuccess: () -> Unit,
    internal val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    
    override fun invoke(query: QueryData<Any>) {
        bindCallbacks(query)
    }
    
    private fun bindCallbacks(query: QueryData<Any>) {
        query.onSuccessFun = AttentionSuccessCallback(this)
        query.onFailFun = AttentionFailCallback(this)
    }
}
