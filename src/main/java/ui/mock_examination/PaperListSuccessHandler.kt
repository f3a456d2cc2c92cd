package ui.mock_examination

import http.api.BaseResponse
import http.api.QueryData
import model.PaperListInfo

/**
 * Hands the page of papers to the list LiveData through PaperListAppender2. As with the topic list,
 * the failure callback is registered when the handler is made, before the request.
 */
class PaperListSuccessHandler(
    val parent: PaperListRequestBlock,
    val query: QueryData<PaperListInfo>
) : (PaperListInfo?, BaseResponse<PaperListInfo>) -> Unit {
    init {
        query.onFailFun = { error, _ ->
            parent.loadFail(error)
            parent.refreshComplete()
        }
    }

    override fun invoke(info: PaperListInfo?, response: BaseResponse<PaperListInfo>) {
        parent.viewModel.dataLiveData.setValueProperty(PaperListAppender2(this, info))
    }
}
