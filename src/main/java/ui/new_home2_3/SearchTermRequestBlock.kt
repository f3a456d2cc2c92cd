/*
 * Sets up the search-term query with only a success callback, which passes the terms to the held
 * view model; no failure function is assigned here.
 */
package ui.new_home2_3

import http.api.QueryData
import model.SearchTerm

/**
 * 搜索词获取请求回调处理
 */
class SearchTermRequestBlock(internal val viewModel: NewHomeViewModel2_3) : (QueryData<List<SearchTerm>>) -> Unit {
    
    override fun invoke(query: QueryData<List<SearchTerm>>) {
        bindCallbacks(query)
    }
    
    private fun bindCallbacks(query: QueryData<List<SearchTerm>>) {
        query.onSuccessFun = SearchTermSuccessCallback(this)
    }
}
