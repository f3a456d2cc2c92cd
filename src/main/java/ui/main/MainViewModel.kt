/*
 * Reads the push cid from shared preferences and makes the network calls for version checks and
 * logins. At construction it resends the cid to the server when the stored change flag is set.
 * Each public method passes an ApiService call, plus a handler that wraps the caller's callbacks,
 * to http.
 */
package ui.main

import api.ApiService

import contants.Constants

import model.AppVersion

import unnamed.MainBaseViewModel

import util.SharePreferenceUtil

class MainViewModel : MainBaseViewModel() {

    /**
     * Read once at construction; the login calls send this value, so a cid stored after that is
     * not picked up here.
     */
    private var cid: String = ""

    init {
        this.cid =
            SharePreferenceUtil.getInstance().getValue(Constants.Key.CID, "")
        val cidIsChange = SharePreferenceUtil.getInstance().getValue(Constants.Key.CID_IS_CHANGE, false)
        if (cidIsChange) changeCid()
    }

    /**
     *  服务商变更Cid
     */
    private fun changeCid() {
        // Reads the cid from preferences again rather than using the field.
        val cid = SharePreferenceUtil.getInstance().getValue(Constants.Key.CID, "")
        http(getApiStores<ApiService>().changeCid(cid), UserQueryHandler)
    }

    /**
     * 获取版本号, 更新app dialog
     */
    fun getVersion(showUpdateDialog: (AppVersion?) -> Unit) {
        http(getApiStores<ApiService>().getVersion(), AboutUsQueryHandler(showUpdateDialog))
    }

    /**
     * 一键登录发送token
     */
    fun oneClickLogin(key: String, token: String, loginSuccess: () -> Unit, loginFail: (String) -> Unit) {
        // Sends the stored cid along with the login key and token; the handler calls loginSuccess
        // or loginFail.
        http(getApiStores<ApiService>().oneClickLogin(key, token, cid),
            UserRequestHandler(loginSuccess, loginFail))
    }


    /**
     * 微信登录
     *
     * @param thirdCode 微信返回的code
     *
     */
    fun weChatLogin(thirdCode: String, toBindPhonePage: (String) -> Unit, loginSuccess: () -> Unit, loginFail: (String) -> Unit) {
        http(getApiStores<ApiService>().weChatLogin(1, thirdCode, cid), LoginRequestHandler(toBindPhonePage, loginSuccess, loginFail))
    }
}
