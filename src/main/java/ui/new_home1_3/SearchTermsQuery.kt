/*
 * Sets up the search-term request so that its success callback can reach this object's view model.
 */
package ui.new_home1_3

import http.api.QueryData
import model.SearchTerm

class SearchTermsQuery(val viewModel: NewHomeViewModel1_3): (QueryData<List<SearchTerm>>) ->Unit{
    override fun invoke(p1: QueryData<List<SearchTerm>>) {
        p1.apply {
            onSuccessFun = SearchTermsSuccessFun(this@SearchTermsQuery)
        }
    }
}
