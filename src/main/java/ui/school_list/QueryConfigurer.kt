/*
 * Sets up a query so that success passes only non-null data to the callback, and failure shows the
 * error as a toast.
 */
package ui.school_list

import http.api.QueryData
import model.ModelAndLevel

class QueryConfigurer(
    private val callback: (ModelAndLevel) -> Unit
) : (QueryData<ModelAndLevel>) -> Unit {
    override fun invoke(query: QueryData<ModelAndLevel>) {
        query.onSuccessFun = { data, _ -> data?.let { callback(it) } }
        query.onFailFun = ErrorToastHandler
    }
}
