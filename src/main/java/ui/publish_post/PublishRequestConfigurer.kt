/*
 * Wires a request's success and failure callbacks to handlers that call back into the onSuccess
 * and onFail held here.
 */
package ui.publish_post

import http.api.QueryData

internal class PublishRequestConfigurer(val onSuccess: () -> Unit, val onFail: (String) -> Unit) : (QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        queryData.onSuccessFun = PublishSuccessResponseHandler(this)
        queryData.onFailFun = PublishErrorResponseHandler(this)
    }
}
