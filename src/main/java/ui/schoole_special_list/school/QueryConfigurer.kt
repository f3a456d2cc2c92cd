/*
 * Sets up the model-and-level request: success goes through ModelAndLevelResponseHandler to the
 * stored callback, and failure shows a toast.
 */
package ui.schoole_special_list.school

import http.api.QueryData
import model.ModelAndLevel

internal class QueryConfigurer(val callback: (ModelAndLevel) -> Unit) :
    (QueryData<ModelAndLevel>) -> Unit {

    override fun invoke(queryData: QueryData<ModelAndLevel>) {
        queryData.apply {
            // The handler keeps this configurer and reads callback only when a response arrives.
            setOnSuccessFun(ModelAndLevelResponseHandler(this@QueryConfigurer))
            setOnFailFun(ErrorToastHandler)
        }
    }
}
