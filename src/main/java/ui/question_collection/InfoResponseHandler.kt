/*
 * Creating this handler installs FailCallback on the same query, so failures reach onFail. On
 * success it passes a ListAppender built from the response info to the view model's dataLiveData
 * through setValueProperty.
 */
package ui.question_collection

import http.api.BaseResponse
import http.api.QueryData
import model.QuestionCollectionInfo

/**
 * 信息响应处理
 */
class InfoResponseHandler(
    val parent: InfoQueryConfigurator,
    val query: QueryData<QuestionCollectionInfo>
) : (QuestionCollectionInfo?, BaseResponse<QuestionCollectionInfo>) -> Unit {
    init {
        query.onFailFun = FailCallback(this)
    }

    override fun invoke(info: QuestionCollectionInfo?, response: BaseResponse<QuestionCollectionInfo>) {
        parent.viewModel.dataLiveData.setValueProperty(ListAppender(this, info))
    }
}
