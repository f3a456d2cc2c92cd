/*
 * Holds the loaded news list and the current page, and turns page requests into searches of six
 * entries per page. A refresh sets page 1 and load-more moves to the next page. A failed request
 * keeps the same page, so it is asked for again.
 */
package ui.new_home2_1.news_detail

import base.BaseLiveData
import model.NewsDetail
import unnamed.MainBaseViewModel

class NewsDetailViewModel : MainBaseViewModel() {
    val contentLivaData = BaseLiveData<MutableList<NewsDetail>>()

    val pageLiveData = BaseLiveData<Int>()
    /**
     * Cleared when a search starts and set only by that search's failure callback.
     */
    private var lastPageFailed = false

    init {
        contentLivaData.setValue { mutableListOf() }
        pageLiveData.setValue { 1 }
    }

    fun searchNews(
        catid: Int,
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        val page = pageLiveData.value ?: 1
        val limit = 6
        lastPageFailed = false
        // The page goes to the request block, whose success handler clears the list only for page
        // 1.
        http(
            apiStores.searchNews(page, limit, "", catid),
            NewsDetailRequestBlock(this, page, loadDataSuccess, refreshComplete, { msg: String ->
                lastPageFailed = true
                loadDataFail(msg)
            })
        )
    }

    fun loadData() {
        // A null page counts as 0, so the first load-more asks for page 1; a failed page is
        // requested again.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + if (lastPageFailed) 0 else 1 }
    }

    fun refresh() {
        pageLiveData.setValue { 1 }
    }

}
