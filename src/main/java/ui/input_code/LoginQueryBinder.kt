/*
 * Attaches login callbacks to a QueryData<HyUser>. LoginSuccessHandler saves the user and then
 * calls onSuccess, while LoginErrorHandler forwards the error text to onFail.
 */
package ui.input_code

import http.api.QueryData
import model.HyUser

internal class LoginQueryBinder(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<HyUser>) -> Unit {
    override fun invoke(queryData: QueryData<HyUser>) {
        queryData.onSuccessFun = LoginSuccessHandler(this)
        queryData.onFailFun = LoginErrorHandler(this)
    }
    
}
