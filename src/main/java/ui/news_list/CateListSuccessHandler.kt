/*
 * Passes the received category list, which may be null, unchanged to the binder's callback.
 */
package ui.news_list

import http.api.BaseResponse
import model.NewsCate

class CateListSuccessHandler(private val owner: CateListQueryBinder) : (List<NewsCate>?, BaseResponse<List<NewsCate>>) -> Unit {
    override fun invoke(showTypes: List<NewsCate>?, response: BaseResponse<List<NewsCate>>) {
        owner.callback(showTypes)
    }
}
