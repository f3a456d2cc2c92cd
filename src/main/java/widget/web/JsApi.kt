/*
 * Holds the methods that page JavaScript calls through the "android" bridge that BWebView
 * attaches. Each call stores data, posts an EventBus event, or starts an activity. Methods that
 * need the activity do nothing when it is null. The WebView calls them on its own background
 * thread, not the main thread.
 */
package widget.web

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity

import contants.Constants

import eventbus.EventBusUtil

import model.Event

import util.ActionUtil
import util.SharePreferenceUtil
import util.toast

class JsApi(private val activity: AppCompatActivity?) {

    @JavascriptInterface
    fun AddShareBtn(data: String) {
        // Stores the share data before posting the event, so any handler of SHOW_SHARE_BTN can
        // already read it.
        SharePreferenceUtil.getInstance()
                .setValue(Constants.Key.WX_SHARE_DATA, data)
        EventBusUtil.sendEvent(Event(Constants.EventCode.SHOW_SHARE_BTN))
    }

    @JavascriptInterface
    fun RemoveShareBtn(data: String) {
        EventBusUtil.sendEvent(Event(Constants.EventCode.REMOVE_SHARE_BTN))
    }

    @JavascriptInterface
    fun ContactQQ(data: String) {
        activity?.run {
            ActionUtil.toQQChat(this, data)
        }
    }

    @JavascriptInterface
    fun ContactWeChat(data: String) {
        activity?.run {
            ActionUtil.toWeChat(this)
        }
    }

    @JavascriptInterface
    fun ContactPhone(data: String) {
        activity?.run {
            val intent = Intent(Intent.ACTION_DIAL)
            // For example, "123" becomes tel:123; ACTION_DIAL opens the dialer with the number
            // filled in and does not place the call.
            intent.data = Uri.parse("tel:" + data)
            startActivity(intent)
        }
    }

    @JavascriptInterface
    fun ToastMessage(msg: String) {
        toast(msg)
    }

    @JavascriptInterface
    fun RequestToken(msg: String) {
        // Only posts the event; no token is passed back through this call.
        EventBusUtil.sendEvent(Event(Constants.EventCode.RETURN_ACCESS_TOKEN))
    }

    @JavascriptInterface
    fun RequestPayStatus(msg: String) {
        EventBusUtil.sendEvent(Event(Constants.EventCode.RETURN_PAY_STATUS))
    }

    @JavascriptInterface
    fun JumpAppUrl(url: String) {
        activity?.run {
            ActionUtil.dealJumpUrl(this, url, 1)
        }
    }
}
