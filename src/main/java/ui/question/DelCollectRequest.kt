package ui.question

import http.api.QueryData

/**
 * 删除收藏请求反馈
 */
internal class DelCollectRequest(
    private val successFun: () -> Unit, private val failFun: (String?) -> Unit
) :
    (QueryData<Any>) -> Unit {
    override fun invoke(it: QueryData<Any>) {
        it.setOnSuccessFun(ReloadOnSuccess(successFun))
        // Only the error message reaches failFun, and the code is dropped.
        it.setOnFailFun { error, code ->
            failFun(error)
        }
    }
}
