/*
 * Sets up a ModelAndLevel query so that success feeds a non-null result to block through
 * ModelSuccessHandler and failure shows a toast.
 */
package ui.schoole_special_list.special

import http.api.QueryData
import model.ModelAndLevel

internal class QueryConfigurer(val block: (ModelAndLevel) -> Unit) : (QueryData<ModelAndLevel>) -> Unit {
    override fun invoke(query: QueryData<ModelAndLevel>) {
        query.onSuccessFun = ModelSuccessHandler(this@QueryConfigurer)::invoke
        query.onFailFun = ToastErrorHandler::onError
    }
}
