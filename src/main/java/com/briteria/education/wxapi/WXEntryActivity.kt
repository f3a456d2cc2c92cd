/*
 * Receives WeChat callbacks for login and share: onCreate hands the launching intent to the SDK,
 * which calls back into onResp. Successful auth responses become EventBus events chosen by the
 * state string that wxLogin sent, and successful shares show a toast; any failed response posts a
 * login-fail event. wxLogin starts the authorization without using this activity's own state.
 */
package com.briteria.education.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import contants.Constants
import eventbus.EventBusUtil
import model.Event
import util.toast

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private var api: IWXAPI? = null
    override fun onReq(req: BaseReq?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, Constants.WXParam.WX_APP_ID, false)
        // The SDK dispatches the message carried by the intent back to this activity's onReq or
        // onResp.
        api?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        when (resp) {
            // A null response returns early and leaves the activity open.
            null -> return
        }
        val errCode = resp!!.errCode
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            when (resp) {
                is SendAuth.Resp -> {
                    // 微信登录成功回调
                    val wxData = resp.code
                    // State values map to events: "1" login, "2" bind, "3" phone-bound login, "4"
                    // phone input; any other value sends nothing, but the activity still finishes.
                    when (resp.state) {
                        "1" -> {
                            // 微信登录
                            EventBusUtil.sendEvent(Event(Constants.EventCode.WECHAT_LOGIN_CODE, wxData))
                        }
                        "2" -> {
                            // 微信绑定
                            EventBusUtil.sendEvent(Event(Constants.EventCode.BIND_WECHAT, wxData))
                        }
                        "3" -> {
                            // 微信手机绑定登录
                            EventBusUtil.sendEvent(Event(Constants.EventCode.PHONE_LOGIN_WECHAT, wxData))
                        }
                        "4" -> {
                            // 微信手机绑定输入
                            EventBusUtil.sendEvent(Event(Constants.EventCode.INPUT_PHONE_WECHAT, wxData))
                        }
                    }
                    finish()
                }
            }
            when {
                // Checked on its own after the auth branch, keyed on the response type rather than
                // its class.
                resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    "分享成功".toast()
                    finish()
                }
            }
        } else {
            if (!resp.errStr.isNullOrEmpty()) {
                resp.errStr?.toast()
            }
            // Sent for every failed response, share failures included, so WECHAT_LOGIN_FAIL
            // listeners also see those.
            EventBusUtil.sendEvent(Event(Constants.EventCode.WECHAT_LOGIN_FAIL))
            finish()
        }
    }

    // 登录
    fun wxLogin(fromPage: String) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例；callers build this class as a plain object, so the
        // app's Application comes from util.extended, not from Activity.getApplication()
        val mWxApi: IWXAPI = WXAPIFactory.createWXAPI(util.extended.getApplication(), null)
        // 将应用的appId注册到微信
        mWxApi.registerApp(Constants.WXParam.WX_APP_ID)
        //检查是否安装了微信客户端
        if (!mWxApi.isWXAppInstalled()) {
            "您未安装微信或者当前安装微信版本过低，请升至最新版".toast()
            return
        }
        //开始登录
        val req = SendAuth.Req()
        // snsapi_userinfo 应用于获取用户信息 如  昵称  性别 所在地区  头像  基本上存在于个人资料的所有信息
        req.scope = "snsapi_userinfo"
        // state 记录发起登录的页面，回调时据此区分
        req.state = fromPage
        // WeChat takes over from here; the result comes back later through onResp of this activity
        // class, with the state carrying fromPage.
        mWxApi.sendReq(req)
    }
}
