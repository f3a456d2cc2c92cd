/*
 * Sets up a delete-collection query: success goes to a ReloadOnSuccess built from this object, and
 * failure passes only the error text on.
 */
package ui.question

import http.api.QueryData

/**
 * 删除收藏请求反馈
 */
internal class DelCollectRequest(
    val sucFun: () -> Unit, private val failFun: (String?) -> Unit
) :
    (QueryData<Any>) -> Unit {
    override fun invoke(it: QueryData<Any>) {
        it.setOnSuccessFun(ReloadOnSuccess(this))
        it.setOnFailFun { error, code ->
            failFun(error)
        }
    }
}
