/*
 * Sets up a paper-list query by installing a PaperListSuccessHandler built from this block and the
 * query. The block's page number and callbacks are carried along for that handler to use.
 */
package ui.mock_examination

import http.api.QueryData
import model.PaperListInfo

class PaperListRequestBlock(
    val viewModel: MockExaminationViewModel,
    val page: Int,
    val loadSuccess: (Boolean) -> Unit,
    val refreshComplete: () -> Unit,
    val loadFail: (String) -> Unit
) : (QueryData<PaperListInfo>) -> Unit {

    override fun invoke(query: QueryData<PaperListInfo>) = configure(query)

    fun configure(query: QueryData<PaperListInfo>) {
        query.onSuccessFun = PaperListSuccessHandler(this, query)
    }
}
