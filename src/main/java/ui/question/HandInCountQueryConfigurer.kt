/*
 * Sets a query's success and failure hooks. On success, the query's own payload is ignored. The
 * result is recomputed from the stored response through the view model and reported with type 3
 * and an empty string. Failures forward only the error text.
 */
package ui.question

import http.api.QueryData
import model.HandleInResult
import model.QuestionInfoResp

/**
 * 查询成功后统计答题结果，并以类型 3 回调
 */
internal class HandInCountQueryConfigurer(
    private val viewModel: QuestionViewModel,
    private val resp: QuestionInfoResp,
    private val successFun: (HandleInResult, Int, String) -> Unit,
    private val failFun: (String) -> Unit
) {
    fun configure(query: QueryData<Any>) {
        query.onSuccessFun = { _, _ ->
            val result = viewModel.calculateCount(resp)
            successFun(result, 3, "")
        }
        query.onFailFun = { error, _ -> failFun(error) }
    }
}
