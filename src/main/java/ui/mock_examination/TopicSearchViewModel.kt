/*
 * Holds paged topic-search state. refresh and loadData only change pageLiveData.
 * getCircleTopicListInfo reads the page and keyword, requests 15 records, and merges the result
 * into dataLiveData.
 */
package ui.mock_examination

import base.BaseLiveData
import model.TopicListDetail
import unnamed.MainBaseViewModel

class TopicSearchViewModel : MainBaseViewModel() {
    val pageLiveData = BaseLiveData<Int>()
    val dataLiveData = BaseLiveData<MutableList<TopicListDetail>>().apply {
        setValue { ArrayList() }
    }
    val keyWordsLiveData = BaseLiveData<String>()

    fun getCircleTopicListInfo(
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit, refreshComplete: () -> Unit
    ) {
        // pageLiveData starts unset here, so the first fetch uses page 1. The captured page also
        // decides whether the success callback clears the list.
        val page = pageLiveData.value ?: 1
        val limit = 15
        val topicWord = keyWordsLiveData.value ?: ""
        http(
            getApiStores().getCircleTopicListInfo(page, limit, topicWord),
            {
                setOnSuccessFun { topicListBaseResponse, _ ->
                    dataLiveData.setValueProperty {
                        if (page == 1) {
                            //刷新时清空
                            it.clear()
                        }
                        val list = topicListBaseResponse?.records ?: ArrayList()
                        it.addAll(list)

                        // For example, 15 + 15 + 5 rows against a total of 35 is complete. A null
                        // response gives false.
                        val isComplete = dataLiveData.value?.size == topicListBaseResponse?.total
                        loadDataSuccess(isComplete)

                        refreshComplete()
                    }
                }
                setOnFailFun { message, _ ->
                    loadDataFail(message)
                    refreshComplete()
                }
            })
    }

    //刷新
    fun refresh() {
        pageLiveData.setValue { 1 }
    }

    //加载更多
    fun loadData() {
        // An unset page becomes 1, the same result as refresh.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }
}
