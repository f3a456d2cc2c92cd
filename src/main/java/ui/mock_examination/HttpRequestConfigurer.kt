/*
 * Wires success and failure callbacks onto a QueryData topic-list request. On success, the view
 * model's list is cleared when page is 1, the returned records are appended, and loadSuccess
 * receives whether the list size now equals the reported total. Either path then calls
 * refreshComplete.
 */
package ui.mock_examination

import http.api.QueryData
import model.TopicList

class HttpRequestConfigurer(
    val viewModel: CircleTopicViewModel,
    val page: Int,
    val loadSuccess: (Boolean) -> Unit,
    val refreshComplete: () -> Unit,
    val loadFail: (String) -> Unit
) : (QueryData<TopicList>) -> Unit {
    override fun invoke(queryData: QueryData<TopicList>) {
        queryData.setOnSuccessFun { topicListBaseResponse, _ ->
            viewModel.dataLiveData.setValueProperty {
                if (page == 1) {
                    it.clear()
                }
                val list =
                    topicListBaseResponse?.records ?: ArrayList()
                it.addAll(list)

                val isComplete =
                    viewModel.dataLiveData.value?.size == topicListBaseResponse?.total
                loadSuccess(isComplete)

                refreshComplete()
            }
        }
        queryData.setOnFailFun { message, _ ->
            loadFail(message)
            refreshComplete()
        }
    }

}
