/*
 * Receives WeChat payment results: the SDK passes the launching or new intent to onResp, which
 * shows the outcome, posts two success events on success and finishes, except when the response is
 * null.
 */
package com.briteria.education.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import contants.Constants
import eventbus.EventBusUtil
import model.Event
import util.toast

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, Constants.WXParam.WX_APP_ID, false)
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent before dispatch, so getIntent matches the result being
        // handled when the activity is reused.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        when (resp) {
            null -> return
        }
        val errCode = resp!!.errCode
        // Failures post no event; the toast uses errStr when present, else a fixed message.
        if (errCode != BaseResp.ErrCode.ERR_OK) {
            if (!resp.errStr.isNullOrEmpty()) {
                resp.errStr?.toast()
            } else {
                "支付失败".toast()
            }
            finish()
        } else {
            "支付成功".toast()
            // Both events are posted, WECHAT_PAY_SUC first, for each successful payment.
            EventBusUtil.sendEvent(Event(Constants.EventCode.WECHAT_PAY_SUC))
            EventBusUtil.sendEvent(Event(Constants.EventCode.COURSE_PAY_SUC))
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {

    }
}
