/*
 * Sets a PaperResponseHandler as the query's success callback. Building that handler also sets the
 * failure callback. The handlers read the page and callbacks through parent.
 */
package ui.mock_examination

import http.api.QueryData
import model.PaperListInfo

internal class PaperQueryConfigurer(
    val viewModel: WrongRedoViewModel,
    val page: Int,
    val loadSuccess: (Boolean) -> Unit,
    val refreshComplete: () -> Unit,
    val loadFail: (String) -> Unit,
) : (QueryData<PaperListInfo>) -> Unit {
    override fun invoke(output: QueryData<PaperListInfo>) {
        configure(output)
    }

    fun configure(output: QueryData<PaperListInfo>) {
        val handler = PaperResponseHandler(this, output)
        output.onSuccessFun = handler
    }
}
