/*
 * A success callback used through its single shared instance: it stores the returned user as JSON
 * and resets the CID_IS_CHANGE preference to false.
 */
package ui.main

import contants.Constants
import http.api.BaseResponse
import model.HyUser
import user.HyUserUtil
import util.SharePreferenceUtil
import util.extended.toJson

/**
 * 保存用户信息
 *
 */
class SaveUserDataCallback : (HyUser?, BaseResponse<HyUser>) -> Unit {

    override fun invoke(user: HyUser?, response: BaseResponse<HyUser>) {
        saveUser(user, response)
    }

    private fun saveUser(user: HyUser?, response: BaseResponse<HyUser>) {
        // A null user still saves, storing an empty string.
        HyUserUtil.get().saveUserData(user?.toJson() ?: "")
        SharePreferenceUtil.getInstance().setValue(Constants.Key.CID_IS_CHANGE, false)
    }

    companion object {
        val instance = SaveUserDataCallback()
    }
}
