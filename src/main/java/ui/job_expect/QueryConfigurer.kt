/*
 * Wires a generic query so that success runs refreshAction and failure passes only the message to
 * errorHandler, through handlers that hold this configurer.
 */
package ui.job_expect

import http.api.QueryData

internal class QueryConfigurer(
    val refreshAction: () -> Unit,
    val errorHandler: (String) -> Unit
) : (QueryData<Any>) -> Unit {

    override operator fun invoke(queryData: QueryData<Any>) {
        configureQuery(queryData)
    }

    fun configureQuery(queryData: QueryData<Any>) {
        queryData.onSuccessFun = QuerySuccessHandler(this)
        queryData.onFailFun = QueryFailHandler(this)
    }
}
