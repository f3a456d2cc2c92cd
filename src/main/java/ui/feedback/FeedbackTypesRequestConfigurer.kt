/*
 * When applied to a feedback-type query, it installs only a success handler, which reads viewModel
 * and onLoaded from this object.
 */
package ui.feedback

import http.api.QueryData
import model.FeedbackType

/**
 * 反馈类型请求配置
 */
class FeedbackTypesRequestConfigurer(val viewModel: FeedBackViewModel,
                                     val onLoaded: (data: List<FeedbackType>) -> Unit) : (QueryData<List<FeedbackType>>) -> Unit {

    override fun invoke(queryData: QueryData<List<FeedbackType>>) {
        queryData.onSuccessFun = FeedbackTypesSuccessHandler(this)
    }
}
