/*
 * Merges one page of topic records into the given list, clearing the list first for page 1 so a
 * refresh replaces it, then reports progress and ends the refresh.
 */
package ui.mock_examination

import model.TopicList
import model.TopicListDetail

internal class TopicListAppender(
    val parent: TopicResponseHandler,
    val topicList: TopicList?
) : (MutableList<TopicListDetail>) -> Unit {
    override fun invoke(output: MutableList<TopicListDetail>) {
        appendRecords(output)
    }

    fun appendRecords(output: MutableList<TopicListDetail>) {
        // 拼接数据
        val list = output
        if (parent.parent.page == 1) list.clear()
        // A null response or null records adds nothing.
        list.addAll(topicList?.records ?: arrayListOf())
        val value = parent.parent.viewModel.dataLiveData.value
        // True once the live list size matches total; for example, 15 of 40 gives false and 40 of
        // 40 gives true.
        val loadDataSuccess =
            value?.size == topicList?.total
        parent.parent.loadSuccess(loadDataSuccess)
        parent.parent.refreshComplete()
    }
}
