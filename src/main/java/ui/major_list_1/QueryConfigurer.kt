/*
 * Sets up a level query's handlers: successes go through LevelOnSuccessCallback to the stored
 * callback, and failures go to ToastErrorHandler.
 */
package ui.major_list_1

import http.api.QueryData
import model.ModelAndLevel

class QueryConfigurer(val callback: Function1<ModelAndLevel, Unit>) : Function1<QueryData<ModelAndLevel>, Unit> {

    override fun invoke(query: QueryData<ModelAndLevel>) {
        configure(query)
    }

    fun configure(query: QueryData<ModelAndLevel>) {
        query.onSuccessFun = LevelOnSuccessCallback(this)
        query.onFailFun = ToastErrorHandler
    }
}
