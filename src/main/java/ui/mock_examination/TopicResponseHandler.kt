/*
 * Receives a successful topic response and passes a TopicListAppender built from it to
 * dataLiveData.setValueProperty. The init block sets the query's failure callback, so creating
 * this handler wires both outcomes.
 */
package ui.mock_examination

import http.api.BaseResponse
import http.api.QueryData
import model.TopicList

internal class TopicResponseHandler(
    val parent: TopicQueryConfigurer,
    val query: QueryData<TopicList>
) : (TopicList?, BaseResponse<TopicList>) -> Unit {
    init {
        query.onFailFun = TopicFailHandler(this)
    }

    override fun invoke(output: TopicList?, t: BaseResponse<TopicList>) {
        handleResponse(output, t)
    }

    fun handleResponse(output: TopicList?, t: BaseResponse<TopicList>) {
        val list = TopicListAppender(this, output)
        parent.viewModel.dataLiveData.setValueProperty(list)
        query.onFailFun = TopicFailHandler(this)
    }
}
