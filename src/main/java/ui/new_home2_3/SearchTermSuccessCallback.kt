/*
 * Hands the search terms from a successful response to the view model's refreshSearchTerm, which
 * starts rotating them.
 */
package ui.new_home2_3

import http.api.BaseResponse
import model.SearchTerm

/**
 * 搜索词获取成功回调
 */
class SearchTermSuccessCallback(private val owner: SearchTermRequestBlock) : (List<SearchTerm>?, BaseResponse<List<SearchTerm>>) -> Unit {
    override fun invoke(t: List<SearchTerm>?, u: BaseResponse<List<SearchTerm>>) {
        handleSuccess(t, u)
    }

    private fun handleSuccess(t: List<SearchTerm>?, u: BaseResponse<List<SearchTerm>>) {
        // Null or empty lists are skipped, which keeps refreshSearchTerm's modulo by list size
        // from dividing by zero.
        if (!t.isNullOrEmpty()) {
            owner.viewModel.refreshSearchTerm(t)
        }
    }
}
