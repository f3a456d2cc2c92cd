/*
 * Attaches success and failure handlers to a QueryData. They forward to the onSuccess and onFail
 * lambdas given here and drop the response payloads and error codes.
 */
package ui.personal_info

import http.api.QueryData

class HttpRequestConfigurer(val onSuccess: () -> Unit, val onFail: (String) -> Unit) :
    ((QueryData<Any>) -> Unit) {
    override fun invoke(queryData: QueryData<Any>) {
        configure(queryData)
    }

    private fun configure(queryData: QueryData<Any>) {
        queryData.setOnSuccessFun(HttpSuccessHandler(this))
        queryData.setOnFailFun(HttpErrorHandler(this))
    }
}
