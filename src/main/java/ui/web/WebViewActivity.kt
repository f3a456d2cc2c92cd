/*
 * Shows a web page in a WebView, loading the URL from its intent, and links the page to the app.
 * The back key and the title bar's back button step back through page history before closing the
 * screen. Event-bus events show or hide the share button, or push the user's access token and pay
 * status into the page by calling JavaScript functions. The share button reads saved share data
 * from preferences and opens a share dialog with it.
 */
package ui.web

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import com.briteria.main.R

import contants.Constants

import dialog.WxShareDialog

import kotlinx.android.synthetic.main.web_layout.*

import model.Event
import model.HtmlRequestParam
import model.WxShareData

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.DeviceUtil
import util.GlideUtils
import util.GsonUtil
import util.SharePreferenceUtil
import util.extended.toJson

class WebViewActivity : MainBaseActivity<WebViewModel>() {
    /**
     * Set from the intent in initData; while it stays null, no page is loaded.
     */
    var url: String? = null

    override fun getLayoutID(): Int {
        return R.layout.web_layout
    }

    override fun initData() {
        intent?.let {
            url = it.getStringExtra(Constants.Key.URL)

            url?.let {
                webView.loadUrl(it)
            }
        }
        webTitle.setShareBtnClickListener {
            // Defaults to an empty string when nothing is saved, and the parsed shareData is then
            // used only through safe calls.
            val shareStr = SharePreferenceUtil.getInstance().getValue(Constants.Key.WX_SHARE_DATA, "")

            val shareData = GsonUtil.GsonToBean(shareStr, WxShareData::class.java)

            GlideUtils.getBitmap(context, shareData?.shareCover ?: "") { shareData?.shareBitmap = it }

            WxShareDialog(this) { it.shareData = shareData }.show()
        }
    }

    private fun back() {
        if (webView.canGoBack()) {
            //返回上一H5页面
            webView.goBack()
        } else {
            finish()
        }
    }
    /**
     * 设置白色状态栏
     */
    override fun setStartsBar() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏底色颜色
        window.statusBarColor = Color.WHITE
        val decorView = window.decorView

        // 设置状态栏底色为白色且状态栏字体为黑色
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so default handling never closes the activity; back()
        // decides between history and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是返回键,返回上一页或关闭页面
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun initViews() {
        webTitle.setOnBackListener { back() }

        webView.progressView {
            rlWebBg.addView(it)
        }.listener!!
                .onTitle {
                    // Either of these two page titles is shown as an empty title.
                    if (it == "HelloWorld" || it == "hello-world") {
                        webTitle.setTitle("")
                    } else {
                        webTitle.setTitle(it)
                    }
                }
            .onFinish {
                // When the page listener reports finish, the whole activity closes.
                finish()
            }
            .onError {
            }


    }

    override fun regObserver() {

    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.REMOVE_SHARE_BTN -> webTitle.setShareBtnGone()
            Constants.EventCode.SHOW_SHARE_BTN -> webTitle.setShareBtnVisible()
            Constants.EventCode.RETURN_ACCESS_TOKEN -> {

                // Built from the logged-in user; a missing uid is sent as an empty string.
                val param = HtmlRequestParam(
                    "Bearer " + HyUserUtil.get().hyUser.access_token,
                    "2",
                    DeviceUtil.getVersionName(),
                    HyUserUtil.get().hyUser.uid ?: ""
                )
                // The JSON is wrapped in single quotes as the argument of the page's ResponseToken
                // function.
                webView.loadUrl("javascript:ResponseToken('" + param.toJson() + "')")
            }
            Constants.EventCode.RETURN_PAY_STATUS -> {
                // A missing pay status is sent to the page as 0.
                val payStatus = HyUserUtil.get().hyUser.payStatus ?: 0
                webView.loadUrl("javascript:RequestPayStatus('" + payStatus + "')")

            }
        }
    }


}
