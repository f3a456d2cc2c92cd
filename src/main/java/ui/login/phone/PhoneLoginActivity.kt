/*
 * Runs the phone login page: the login button opens the phone number input screen only while the
 * agreement checkbox is ticked, and the WeChat button starts WeChat login. WeChat results reach
 * the page as events: a PHONE_LOGIN_WECHAT event carries the auth code to
 * PhoneLoginViewModel.weChatLogin, whose callbacks hide the loading dialog and may open the bind
 * phone page. A LOGIN_SUC or WECHAT_LOGIN_BIND_PHONE_SUC event closes the page.
 */
package ui.login.phone

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.briteria.education.wxapi.WXEntryActivity
import com.briteria.main.R
import contants.Constants
import model.Event
import ui.bind_phone.BindPhoneActivity
import ui.login.input_phone.InputPhoneActivity
import ui.web.openWeb
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.toast
import widget.LoadingDialog

/**
 * Class: 手机号登录页面
 */
class PhoneLoginActivity : MainBaseActivity<PhoneLoginViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    override fun getLayoutID(): Int = R.layout.phone_login_layout

    /**
     * Lazy, so the dialog is built only when the first WeChat event arrives; the same instance is
     * shown before the request and dismissed in every callback.
     */
    private val loadingDialog by lazy { LoadingDialog(context) }

    /**
     * Clicks arrive here through the NoneDoubleClick listener registered in initViews, and are
     * routed by view id.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivClose -> finish()
            R.id.loginBtn -> {
                val checkBox = findViewById<CheckBox>(R.id.checkBox)
                // The agreement checkbox gates phone login; when it is unticked, only a toast is
                // shown and no screen opens.
                if (checkBox.isChecked)
                    startActivity(Intent(this, InputPhoneActivity::class.java))
                else
                    toast("请阅读并勾选示例站【用户协议与隐私策略】")
            }
            // Nothing is returned here; the page learns the outcome only through the events
            // handled in receiveEvent.
            R.id.ivWechatLogin -> WXEntryActivity().wxLogin("3")
        }
    }

    override fun isUseEventBus(): Boolean = true

    override fun initData() {}

    override fun regObserver() {}

    override fun initViews() {
        initUserProtocol()
        setOnClickListener(this,
                findViewById<TextView>(R.id.loginBtn),
                findViewById<ImageView>(R.id.ivClose),
                findViewById<ImageView>(R.id.ivWechatLogin)
        )
    }

    override fun receiveEvent(event: Event<*>) {
        // The base class handling runs first, then this page's own codes.
        super.receiveEvent(event)
        when (event.code) {
            // LOGIN_SUC is also sent by PhoneLoginViewModel after saving the user, so a finished
            // WeChat login closes the page by this path.
            Constants.EventCode.LOGIN_SUC, Constants.EventCode.WECHAT_LOGIN_BIND_PHONE_SUC -> finish()//登录页面关闭

            Constants.EventCode.PHONE_LOGIN_WECHAT -> {//微信登录
                loadingDialog.show()

                // The event data must be a String here, or the cast throws ClassCastException.
                val thirdCode = event.data as String
                // The first callback runs for an unregistered account; the page stays open beneath
                // the bind phone page until its success event arrives.
                mViewModel.weChatLogin(thirdCode, { openid ->//授权成功，跳转到完善信息页面
                    loadingDialog.dismiss()
                    val intent = Intent(this, BindPhoneActivity::class.java)
                    intent.putExtra(Constants.Key.EDIT_PHONE_IS_FROM_LOGIN_PAGE, true)
                    intent.putExtra(Constants.Key.EDIT_PHONE_OPENID, openid)
                    startActivity(intent)
                }, {
                    // On success, nothing else happens here; closing relies on the LOGIN_SUC event
                    // the view model sends before calling this.
                    loadingDialog.dismiss()
                }, {
                    loadingDialog.dismiss()
                    toast(it)
                })
            }
        }
    }

    /**
     * 初始化用户协议
     */
    private fun initUserProtocol() {
        val protocolTv = SpannableString("已阅读并同意示例站【用户协议与隐私策略】")
        // Index 9 is the 【 character, so the link covers the bracketed agreement text through the
        // end.
        protocolTv.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                this@PhoneLoginActivity.openWeb(Constants.CommonStr.REGISTER_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Drops the default link underline, so the color span alone marks the link.
                ds.isUnderlineText = false
            }
        }, 9, protocolTv.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val graySpan = ForegroundColorSpan(Color.parseColor("#4C9CFF"))
        protocolTv.setSpan(graySpan, 9, protocolTv.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvUserProtocol).text = protocolTv

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        findViewById<TextView>(R.id.tvUserProtocol).movementMethod = LinkMovementMethod.getInstance()
    }
}
