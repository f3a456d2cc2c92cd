/*
 * Sets up a login query. On success, a user whose is_register is "0" goes to onRegister with its
 * openid, or an empty string if that is null. Any other user is saved as JSON and reported through
 * onLoggedIn. A failure passes only its message to onFail.
 */
package ui.main

import http.api.QueryData
import model.HyUser
import user.HyUserUtil
import util.extended.toJson

/**
 * 登录请求
 *
 */
class LoginRequestHandler(
    private val onRegister: (String) -> Unit,
    private val onLoggedIn: () -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<HyUser>) -> Unit {
    override fun invoke(queryData: QueryData<HyUser>) {
        configureLogin(queryData)
    }

    private fun configureLogin(queryData: QueryData<HyUser>) {
        queryData.setOnSuccessFun { hyUser, _ ->
            hyUser?.let {
                if (it.is_register == "0") {
                    onRegister(it.openid ?: "")
                } else {
                    HyUserUtil.get().saveUserData(it.toJson())
                    onLoggedIn()
                }
            }
        }
        queryData.setOnFailFun { error, code ->
            onFail(error)
        }
    }
}
