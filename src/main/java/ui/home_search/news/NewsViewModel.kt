/*
 * Keeps the accumulated news list and the current page for the search screen. searchNews requests
 * whatever page pageLiveData holds, 15 items at a time. Page 1 replaces the list and later pages
 * append to it. loadData only increments the page, and the fragment's page observer issues the
 * request.
 */
package ui.home_search.news

import base.BaseLiveData
import http.api.BaseResponse
import model.NewsDetail
import model.NewsSearchResult
import unnamed.MainBaseViewModel

class NewsViewModel : MainBaseViewModel() {

    val contentLivaData = BaseLiveData<MutableList<NewsDetail>>()
    val pageLiveData = BaseLiveData<Int>()

    /**
     * Starting values let the fragment find a list in initData and make the first search ask for
     * page 1.
     */
    init {
        contentLivaData.setValue { arrayListOf() }
        pageLiveData.setValue { 1 }
    }

    fun searchNews(keyWord: String, loadDataSuccess: (Boolean) -> kotlin.Unit, loadDataFail: (String) -> kotlin.Unit) {
        // The page is captured before the request, so the page == 1 check in the callback refers
        // to the page that was actually requested.
        val lastPage = pageLiveData.value ?: 1
        val page = lastPage
        val limit = 15

        val type = 0
        val request = apiStores.searchNews(page, limit, keyWord, type)

        http(request) {
            setOnSuccessFun { it: NewsSearchResult?, _: BaseResponse<NewsSearchResult> ->
                contentLivaData.setValueProperty { dataList ->
                    if (page == 1) {
                        // Clearing on page 1 makes a new keyword replace the old results instead
                        // of appending to them.
                        dataList.clear()
                    }
                    val data = it?.data ?: arrayListOf()
                    dataList.addAll(data)
                    // Example: with a total of 20, page 1 leaves 15 items, which is not complete.
                    // Page 2 brings the list to 20, which ends paging.
                    val loadComplete = contentLivaData.value?.size == it?.total
                    loadDataSuccess(loadComplete)
                }
            }

            setOnFailFun { error: String, _: Int ->
                loadDataFail(error)
            }
        }
    }

    fun loadData() {
        // A missing page value counts as 0, so the result becomes 1.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }

}
