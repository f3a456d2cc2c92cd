/*
 * Sets up a news search query: success goes through SearchNewsSuccessCallback to the stored
 * onSuccess, and failure goes through the shared NewsToastFailCallback, which only shows a toast.
 */
package ui.new_home2_3

import http.api.QueryData
import model.NewsDetail
import model.NewsSearchResult

/**
 * 搜索新闻请求回调处理
 */
class SearchNewsRequestBlock(internal val onSuccess: (List<NewsDetail>) -> Unit) : (QueryData<NewsSearchResult>) -> Unit {
    
    override fun invoke(query: QueryData<NewsSearchResult>) {
        bindCallbacks(query)
    }
    
    private fun bindCallbacks(query: QueryData<NewsSearchResult>) {
        query.onSuccessFun = SearchNewsSuccessCallback(this)
        query.onFailFun = NewsToastFailCallback
    }
}
