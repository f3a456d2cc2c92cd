/*
 * Sets a HandleInResult query's callbacks. On success, the delivered result is discarded and a
 * count is recomputed from the stored response via the view model. It is then passed on with type
 * 1 and an empty string. Failures forward only the error text.
 */
package ui.question

import http.api.QueryData
import model.HandleInResult
import model.QuestionInfoResp

/**
 * 查询成功后统计答题结果，并以类型 1 回调
 */
internal class HandInResultQueryConfigurer(
    private val viewModel: QuestionViewModel,
    private val resp: QuestionInfoResp,
    private val successFun: (HandleInResult, Int, String) -> Unit,
    private val failFun: (String) -> Unit
) {
    fun configure(query: QueryData<HandleInResult>) {
        query.onSuccessFun = { _, _ ->
            val result = viewModel.calculateCount(resp)
            successFun(result, 1, "")
        }
        query.onFailFun = { error, _ -> failFun(error) }
    }
}
