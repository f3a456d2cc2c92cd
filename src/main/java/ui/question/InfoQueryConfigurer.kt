/*
 * The eight-argument callback is never invoked here, only handed to the view model along with the
 * decoded response. The query's second success argument is ignored. Failures forward only the
 * error text and drop the second argument.
 */
package ui.question

import http.api.QueryData
import model.QuestionInfoResp
import model.QuestionList

/**
 * 为题目信息查询设置回调：成功时交给 viewModel.successFun 处理，失败时转发错误信息
 */
internal class InfoQueryConfigurer(
    private val viewModel: QuestionViewModel,
    private val successFun: (List<QuestionList>, String, String, Long, Long, Long, Boolean, Int?) -> Unit,
    private val failFun: (String) -> Unit
) {
    fun configure(query: QueryData<QuestionInfoResp>) {
        query.onSuccessFun = { resp, _ ->
            viewModel.successFun(resp, successFun)
        }
        query.onFailFun = { error, _ -> failFun(error) }
    }
}
