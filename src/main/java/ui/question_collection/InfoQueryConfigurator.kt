package ui.question_collection

import http.api.QueryData
import model.QuestionCollectionInfo

/**
 * 信息查询配置
 */
class InfoQueryConfigurator(
    val viewModel: QuestionCollectionViewModel,
    val type: Int,
    val onLoadComplete: (Boolean) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<QuestionCollectionInfo>) -> Unit {
    override fun invoke(queryData: QueryData<QuestionCollectionInfo>) {
        // Only the success handler is set here; it installs the fail handler when it is made.
        queryData.onSuccessFun = InfoResponseHandler(this, queryData)
    }
}
