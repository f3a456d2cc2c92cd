/*
 * Wraps the API calls behind the verification-code screen: each method builds an ApiService
 * request, passes it to http and reports through caller-supplied success and failure lambdas. The
 * cid is read once from shared preferences when the model is built. It is exposed in cidLiveData,
 * which the activity checks to choose its flow, while the private copy is what getCode, login and
 * weChatRegister send. Some calls set onSuccessFun and onFailFun inline; others pass binder
 * objects built from the lambdas.
 */
package ui.input_code

import api.ApiService
import base.BaseLiveData
import contants.Constants
import model.ImageCodeInfo
import unnamed.MainBaseViewModel
import user.HyUserUtil
import util.SharePreferenceUtil
import util.extended.toJson

class InputCodeViewModel : MainBaseViewModel() {
    /**
     * Empty value means no stored cid, which sends the activity to the captcha or third-party
     * path.
     */
    var cidLiveData = BaseLiveData<String>()
    /**
     * Fixed at construction; later preference changes are not seen by this instance.
     */
    private var cid = ""

    init {
        cid = SharePreferenceUtil.getInstance().getValue(Constants.Key.CID, "")
        cidLiveData.setValue { cid }
    }

    //获取短信验证码
    fun getCode(phone: String, sendSuccess: () -> Unit, sendFail: (String) -> Unit) {
        http(getApiStores<ApiService>().getCode(phone, cid)) {
            // Response data is ignored; the caller learns only that the send succeeded.
            onSuccessFun = { data, response ->
                sendSuccess()
            }
            onFailFun = { failData, failBean ->
                sendFail(failData)
            }
        }
    }

    fun login(phone: String, code: String, loginSuccess: () -> Unit, loginFail: (String) -> Unit) {
        http(getApiStores<ApiService>().mobileLogin(phone, code, cid),
                LoginQueryBinder(loginSuccess, loginFail))
    }

    fun getImageCode(getImageCodeSuc: (ImageCodeInfo) -> Unit, getImageCodeFail: (String) -> Unit) {
        http(getApiStores<ApiService>().getCaptcha(), ImageCodeQueryBinder(getImageCodeSuc, getImageCodeFail))
    }

    fun verifyImageCode(phone: String, key: String, picCode: String, verifySuc: (String) -> Unit, verifyFail: (String) -> Unit) {
        http(getApiStores<ApiService>().getCodeByCaptcha(phone, key, picCode), MessageQueryBinder(verifySuc, verifyFail))
    }

    //更换手机号，成功后保存用户数据
    fun editPhone(phone: String, code: String, editSuccess: () -> Unit, editFail: (String) -> Unit) {
        http(getApiStores<ApiService>().editPhone(phone, code)) {
            // User data is saved before editSuccess runs; null data is saved as an empty string.
            onSuccessFun = { data, _ ->
                HyUserUtil.get().saveUserData(data?.toJson() ?: "")
                editSuccess()
            }
            onFailFun = { failMsg, failBean ->
                editFail(failMsg)
            }
        }
    }

    //第三方账号绑定手机号
    fun weChatRegister(phone: String, code: String, openid: String, bindSuccess: () -> Unit, bindFail: (String) -> Unit) {
        // Sends the stored cid with the openid of the third-party account.
        http(getApiStores<ApiService>().weChatRegister(phone, code, cid, 1, openid), WechatBindPhoneQueryBinder(bindSuccess, bindFail))
    }


    fun getCodeThird(phone: String, openid: String, getCodeSuc: (String) -> Unit, getCodeFail: (String) -> Unit) {
        http(getApiStores<ApiService>().getCodeThird(phone, 1, openid)) {
            // Passes the server message, not data, so the activity can toast it.
            onSuccessFun = { data, response ->
                getCodeSuc(response.message)
            }
            onFailFun = { failData, failBean ->
                getCodeFail(failData)
            }
        }
    }

    //编辑页面，更换手机号获取验证码
    fun editGetCode(phone: String, getCodeSuc: (String) -> Unit, getCodeFail: (String) -> Unit) {
        http(getApiStores<ApiService>().editGetCode(phone)) {
            onSuccessFun = { data, response ->
                getCodeSuc(response.message)
            }
            onFailFun = { failData, failBean ->
                getCodeFail(failData)
            }
        }
    }

}
