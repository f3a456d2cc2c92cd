/*
 * Receives a successful paper-list response and passes a PaperListAppender built from it to
 * dataLiveData.setValueProperty. The init block sets the query's failure callback, so creating
 * this handler wires both outcomes.
 */
package ui.mock_examination

import http.api.BaseResponse
import http.api.QueryData
import model.PaperListInfo

internal class PaperResponseHandler(
    val parent: PaperQueryConfigurer,
    val query: QueryData<PaperListInfo>
) : (PaperListInfo?, BaseResponse<PaperListInfo>) -> Unit {
    init {
        query.onFailFun = PaperFailHandler(this)
    }

    override fun invoke(output: PaperListInfo?, t: BaseResponse<PaperListInfo>) {
        handleResponse(output, t)
    }

    fun handleResponse(output: PaperListInfo?, t: BaseResponse<PaperListInfo>) {
        val list = PaperListAppender(this, output)
        parent.viewModel.dataLiveData.setValueProperty(list)
        query.onFailFun = PaperFailHandler(this)
    }
}
