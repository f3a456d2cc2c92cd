/*
 * Invoking it on a QueryData<Avatar> installs success and failure handlers that both route back to
 * this config's onSuccess or onFail.
 */
package ui.personal_info

import http.api.QueryData
import model.Avatar

class AvatarRequestConfig(
    val onSuccess: (String) -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Avatar>) -> Unit {
    
    override fun invoke(query: QueryData<Avatar>) {
        configureRequest(query)
    }
    
    private fun configureRequest(query: QueryData<Avatar>) {
        query.onSuccessFun = AvatarSuccessLambda(this)
        query.onFailFun = AvatarErrorLambda(this)
    }
}
