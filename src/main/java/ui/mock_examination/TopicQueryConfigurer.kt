/*
 * Sets a TopicResponseHandler as the query's success callback. Building that handler also sets the
 * failure callback. The handlers read the page and callbacks through parent.
 */
package ui.mock_examination

import http.api.QueryData
import model.TopicList

internal class TopicQueryConfigurer(
    val viewModel: TopicSearchViewModel,
    val page: Int,
    val loadSuccess: (Boolean) -> Unit,
    val refreshComplete: () -> Unit,
    val loadFail: (String) -> Unit,
) : (QueryData<TopicList>) -> Unit {
    override fun invoke(output: QueryData<TopicList>) {
        configure(output)
    }

    fun configure(output: QueryData<TopicList>) {
        val handler = TopicResponseHandler(this, output)
        output.onSuccessFun = handler
    }
}
