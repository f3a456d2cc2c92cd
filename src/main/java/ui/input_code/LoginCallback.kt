/*
 * Assigns QueryData handlers so that success saves the returned user as JSON through HyUserUtil
 * and then calls loginSuccess, while failure passes the error to loginFail.
 */
package ui.input_code

import http.api.QueryData
import model.HyUser
import user.HyUserUtil
import util.extended.toJson

internal class LoginCallback(
    private val loginSuccess: () -> Unit,
    private val loginFail: (String) -> Unit
) : (QueryData<HyUser?>) -> Unit {
    override fun invoke(p1: QueryData<HyUser?>) {
        p1.loginCallback()
    }

    private fun QueryData<HyUser?>.loginCallback() {
        onSuccessFun = { data, _ ->

            HyUserUtil.get().saveUserData(data?.toJson() ?: "")
            loginSuccess.invoke()
        }
        onFailFun = { error, _ -> loginFail(error) }
    }


}
