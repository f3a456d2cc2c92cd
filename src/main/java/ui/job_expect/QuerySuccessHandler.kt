/*
 * On query success, runs the configurer's refresh action. The returned data and response are not
 * read.
 */
package ui.job_expect

import http.api.BaseResponse

internal class QuerySuccessHandler(private val configurer: QueryConfigurer) :
    (Any?, BaseResponse<Any>) -> Unit {

    override operator fun invoke(data: Any?, response: BaseResponse<Any>) {
        handleQuerySuccess(data, response)
    }

    fun handleQuerySuccess(data: Any?, response: BaseResponse<Any>) {
        configurer.refreshAction()
    }
}
