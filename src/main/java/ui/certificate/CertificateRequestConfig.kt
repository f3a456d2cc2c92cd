/*
 * Wires two callbacks into a QueryData's hooks: success ignores both payload arguments, and
 * failure forwards only the error string.
 */
package ui.certificate

import http.api.QueryData

class CertificateRequestConfig(private val onSuccess: () -> Unit,private val onFail: (error: String) -> Unit) {
    fun configure(queryData: QueryData<Any?>) {
        queryData.apply {
            setOnSuccessFun { _, _ ->
                onSuccess()
            }
            setOnFailFun { error, _ ->
                onFail(error)
            }
        }
    }
}
