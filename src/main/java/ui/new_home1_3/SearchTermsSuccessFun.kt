/*
 * Hands a non-empty term list to the view model's refreshSearchTerm. A null or empty result leaves
 * the current terms unchanged.
 */
package ui.new_home1_3

import http.api.BaseResponse
import model.SearchTerm

class SearchTermsSuccessFun(val searchTermsHolder:SearchTermsQuery):(List<SearchTerm>?, BaseResponse<List<SearchTerm>>) -> Unit{
    override fun invoke(p1: List<SearchTerm>?, p2: BaseResponse<List<SearchTerm>>) {
        if(!p1.isNullOrEmpty()){
            searchTermsHolder.viewModel.refreshSearchTerm(p1)
        }
    }
}
