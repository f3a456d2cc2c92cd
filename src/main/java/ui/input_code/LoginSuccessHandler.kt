/*
 * Handles a successful login by storing the returned user and then signalling the binder.
 */
package ui.input_code

import http.api.BaseResponse
import model.HyUser
import user.HyUserUtil
import util.extended.toJson

/**
 * 登录查询 - 登录成功后的处理逻辑
 */
internal class LoginSuccessHandler(
    private val binder: LoginQueryBinder
) : (HyUser?, BaseResponse<HyUser>) -> Unit {
    
    /**
     * A null hyUser is stored as an empty string. Saving comes first, so the data is written
     * before onSuccess runs.
     */
    override fun invoke(hyUser: HyUser?, response: BaseResponse<HyUser>) {
        // 保存用户数据
        HyUserUtil.get().saveUserData(hyUser?.toJson() ?: "")
        // 触发成功回调
        binder.onSuccess()
    }
}
