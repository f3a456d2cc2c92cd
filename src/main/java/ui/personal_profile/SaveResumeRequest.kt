/*
 * Turns two plain callbacks into a QueryData setup step: invoking it registers a success handler
 * that ignores the result and a fail handler that passes only the message.
 */
package ui.personal_profile

import http.api.BaseResponse
import http.api.QueryData

class SaveResumeRequest(private val onSuccess: () -> Unit, private val onFail: (String) -> Unit) :
    Function1<QueryData<Any?>, Unit> {
    fun configure(queryData: QueryData<Any?>) {
        queryData.setOnSuccessFun { result: Any?, baseResponse: BaseResponse<Any?> ->
            onSuccess()
        }
        queryData.setOnFailFun { msg: String, code: Int ->
            onFail(msg)
        }
    }

    override fun invoke(queryData: QueryData<Any?>) {
        configure(queryData)
    }

}
