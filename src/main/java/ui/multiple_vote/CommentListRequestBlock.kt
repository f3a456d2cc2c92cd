/*
 * Installs success and failure handlers on a comment-list query. On success it publishes the
 * total. It then rebuilds the view model's comment list: a refresh first drops every item from the
 * requested page onward, and the returned records are appended. onSuccess is told whether the list
 * now holds exactly the total. A failure passes its message to onFail.
 */
package ui.multiple_vote

import http.api.QueryData
import model.CircleCommentList
import model.CircleCommentListResp

class CommentListRequestBlock(
    private val viewModel: MultipleVoteViewModel,
    private val refresh: Boolean,
    private val page: Int,
    private val pageSize: Int,
    private val onSuccess: (Boolean) -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<CircleCommentListResp>) -> Unit {

    override fun invoke(query: QueryData<CircleCommentListResp>) = configure(query)

    fun configure(query: QueryData<CircleCommentListResp>) {
        query.onSuccessFun = { record, _ ->
            viewModel.totalLiveData.setValue { record?.total ?: 0 }

            val temp = ArrayList<CircleCommentList>()
            temp.addAll(viewModel.dataLiveData?.value ?: ArrayList())

            if (refresh) {
                val removeList = ArrayList<CircleCommentList>()
                // Example: page 2, pageSize 10 and 25 held items drops indexes 10 to 24 and keeps
                // page 1; a start past the end removes nothing.
                for (i in (page - 1) * pageSize until temp.size) {
                    removeList.add(temp[i])
                }
                temp.removeAll(removeList)
            }
            temp.addAll(record?.records ?: ArrayList())

            viewModel.dataLiveData.setValueProperty {
                // temp already holds the kept items and this page, so it replaces the live list.
                it.clear()
                it.addAll(temp)
                onSuccess(viewModel.dataLiveData.value?.size == record?.total)
            }
        }
        query.onFailFun = { s, _ -> onFail(s) }
    }
}
