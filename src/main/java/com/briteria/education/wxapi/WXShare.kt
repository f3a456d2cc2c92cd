/*
 * Shares a web page to WeChat: each call creates and registers an SDK instance, checks that WeChat
 * is installed, builds a page message with title, summary and thumbnail, and sends it to a chat or
 * to the timeline. The result returns through WXEntryActivity, which shows a toast on success.
 */
package com.briteria.education.wxapi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.briteria.main.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import contants.Constants
import util.ImageUtil
import util.toast

class WXShare(ctx: Context) {
    private val context: Context = ctx
    private var api: IWXAPI? = null

    /**
     * @param isShare_to_friends 是否是分享到朋友圈
     * @param targetUrl          url
     */
    fun wxShareUrl(isShare_to_friends: Boolean, targetUrl: String, shareTitle: String?, shareSummary: String?, shareImage: Bitmap?) {
        // A new instance is created on every call and stored in api, replacing the previous one.
        api = WXAPIFactory.createWXAPI(context, Constants.WXParam.WX_APP_ID, true)
        api?.registerApp(Constants.WXParam.WX_APP_ID)

        if (api != null && api?.isWXAppInstalled == true) {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = targetUrl
            val msg = WXMediaMessage(webpage)
            msg.title = shareTitle
            msg.description = shareSummary ?: ""
            // Without an image, the launcher icon is shrunk with createBitmapThumbnail before
            // conversion; a supplied image is converted at the size given.
            if (shareImage == null) {
                val thumb = BitmapFactory.decodeResource(context.resources, R.drawable.icon_launcher)
                val bitmapThumbnail = ImageUtil.createBitmapThumbnail(thumb)
                msg.thumbData = ImageUtil.bmpToByteArray(bitmapThumbnail)
            } else {
                msg.thumbData = ImageUtil.bmpToByteArray(shareImage)
            }
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            // false sends to a chat session, true to the timeline.
            req.scene = if (!isShare_to_friends) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            api?.sendReq(req)
        } else {
            "您未安装微信或者当前安装微信版本过低，请升至最新版".toast()
        }
    }

    private fun buildTransaction(type: String?): String? {
        // Appends the current millisecond count to the type, so "webpage" becomes "webpage"
        // followed by those digits; a null type gives the count alone.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

}
