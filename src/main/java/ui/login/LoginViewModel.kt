/*
 * Sends the two login requests, each with the id read from shared preferences. Each request passes
 * its callbacks to a handler object that routes the server result to them.
 */
package ui.login

import api.ApiService
import contants.Constants
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil

class LoginViewModel : MainBaseViewModel() {
    /**
     * Read once when the view model is built, with an empty default, and reused by both requests.
     */
    private var cid: String = ""

    init { cid = SharePreferenceUtil.getInstance().getValue(Constants.Key.CID, "") }

    //  一键登录
    fun oneClickLogin(key: String, token: String,
                      loginSuccess: () -> Unit, loginFail: (String) -> Unit
    ) {
        http(getApiStores<ApiService>().oneClickLogin(key, token, cid), LoginQueryHandler(loginSuccess, loginFail))
    }

    /** 获取微信openid */
    fun weChatLogin(thirdCode: String, toBindPhonePage: (String) -> Unit, loginSuccess: () -> Unit, loginFail: (String) -> Unit) {
        // The callbacks either open phone binding with an openid, refresh after login, or report
        // an error.
        http(getApiStores<ApiService>().weChatLogin(1, thirdCode, cid), CheckRegisterQuery(toBindPhonePage, loginSuccess, loginFail))
    }
}
