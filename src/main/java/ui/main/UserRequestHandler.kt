/*
 * Sets up a user-update query. On success it saves the returned user as JSON, or an empty string
 * when the user is null, then calls onSuccess. On failure it passes only the message to onFail and
 * drops the code.
 */
package ui.main

import http.api.QueryData
import model.HyUser
import user.HyUserUtil
import util.extended.toJson

/**
 * 更新用户信息
 *
 */
class UserRequestHandler(private val onSuccess: () -> Unit, private val onFail: (String) -> Unit) : (QueryData<HyUser>) -> Unit {
    override fun invoke(queryData: QueryData<HyUser>) {
        configureUserRequest(queryData)
    }

    private fun configureUserRequest(queryData: QueryData<HyUser>) {
        queryData.setOnSuccessFun { hyUser, response ->
            HyUserUtil.get().saveUserData(hyUser?.toJson() ?: "")
            onSuccess()
        }
        queryData.setOnFailFun { error, code ->
            onFail(error)
        }
    }
}
