/*
 * Sends the WeChat login request with the code, a fixed 1 and the stored CID, using an empty
 * string when none is saved. WeChatLoginQuery then routes the response to the caller's three
 * callbacks.
 */
package ui.login.input_phone

import contants.Constants

import unnamed.MainBaseViewModel

import util.SharePreferenceUtil

class InputPhoneViewModel : MainBaseViewModel() {

    fun weChatLogin(thirdCode: String, toBindPhonePage: (openId: String) -> Unit,
                    loginSuccess: () -> Unit, loginFail: (error: String) -> Unit) {
        val cid = SharePreferenceUtil
                .getInstance().getValue(Constants.Key.CID, "")
        http(
                getApiStores().weChatLogin(
                        1,
                        thirdCode,
                        cid
                ),
                WeChatLoginQuery(toBindPhonePage, loginSuccess, loginFail)
        )
    }
}
