/*
 * Keeps the accumulated news list and the current page number, 15 items per page. Page 1 replaces
 * the list, later pages append to it, and a failed request flags the page so the next loadData
 * asks for it again.
 */
package ui.news_list.detail

import base.BaseLiveData
import model.NewsDetail
import unnamed.MainBaseViewModel

class DetailViewModel : MainBaseViewModel() {

    /**
     * Starts as an empty list so the fragment's initData finds a value to build its adapter on.
     */
    val contentLivaData = BaseLiveData<MutableList<NewsDetail>>().apply { setValue { mutableListOf() } }
    val pageLiveData = BaseLiveData<Int>().apply { setValue { 1 } }
    private var lastPageFailed = false

    fun searchNews(
        catid: Int,
        loadDataSuccess: (isComplete: Boolean) -> Unit,
        loadDataFail: (error: String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        // The page is captured here, so the response handler still knows whether this was page 1.
        val page = pageLiveData.value ?: 1
        val limit = 15
        apiStores.searchNews(page, limit, "", catid).http {
            onSuccessFun = { data, response ->
                lastPageFailed = false
                contentLivaData.apply {
                    setValueProperty {
                        // Clearing on page 1 makes a refresh replace the list instead of appending
                        // to it.
                        if (page == 1) it.clear()
                        it.addAll(data?.data ?: mutableListOf())
                        // Complete once the loaded count equals the server total; with 32 in
                        // total, pages of 15, 15 and 2 reach 32 on page 3.
                        loadDataSuccess.invoke(value?.size == data?.total)
                        refreshComplete.invoke()
                    }
                }
            }

            onFailFun = { error, code ->
                lastPageFailed = true
                loadDataFail.invoke(error)
                refreshComplete.invoke()
            }
        }
    }

    fun loadData() {
        // The fragment's pageLiveData observer reacts by fetching this page; a failed page is requested again.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + if (lastPageFailed) 0 else 1 }
    }

    fun refresh() {
        // Page 1 makes the next successful response clear the list before filling it.
        pageLiveData.setValue { 1 }
    }
}
