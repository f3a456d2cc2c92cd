/*
 * Assigns the QueryData handlers so that success saves the returned user as JSON and then calls
 * editSuccess, while failure forwards the error string to editFail.
 */
package ui.input_code

import http.api.QueryData
import model.HyUser
import user.HyUserUtil
import util.extended.toJson

internal class EditPhoneCallback(
    private val editSuccess: () -> Unit,
    private val editFail: (String) -> Unit
) : (QueryData<HyUser?>) -> Unit {
    override fun invoke(p1: QueryData<HyUser?>) {
        p1.loginCallback()
    }

    private fun QueryData<HyUser?>.loginCallback() {
        onSuccessFun = { data, _ ->
            HyUserUtil.get().saveUserData(data?.toJson() ?: "")
            editSuccess.invoke()
        }
        onFailFun = { error, _ -> editFail(error) }
    }

}
