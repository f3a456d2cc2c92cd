/*
 * Sets a search-term query to push received terms into the view model; null or empty results leave
 * the current terms unchanged, and only a success handler is set.
 */
package ui.new_home

import http.api.QueryData
import model.SearchTerm

class SearchTermQueryConfigurer(
    private val viewModel: NewHomeViewModel
) : (QueryData<List<SearchTerm>>) -> Unit {

    override fun invoke(query: QueryData<List<SearchTerm>>) {
        configure(query)
    }

    private fun configure(data: QueryData<List<SearchTerm>>) {
        data.setOnSuccessFun { searchTerms, response ->
            // 只有拿到非空的搜索词列表时才刷新
            searchTerms?.let { terms ->
                if (terms.isNotEmpty()) {
                    viewModel.refreshSearchTerm(terms)
                }
            }
        }
    }
}
