/*
 * Takes a phone number and either opens the code-input screen with it or starts WeChat login. The
 * WeChat code comes back as an INPUT_PHONE_WECHAT event, which shows the loading dialog and passes
 * the code to the view model. The view model's three callbacks (ToBindPhone, DismissLoading,
 * WeChatLoginError) each close that same dialog, so every outcome that reaches a callback hides it
 * again. The page finishes itself when a LOGIN_SUC or WECHAT_LOGIN_BIND_PHONE_SUC event arrives.
 */
package ui.login.input_phone

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.briteria.education.wxapi.WXEntryActivity
import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.input_phone_layout.*

import model.Event

import ui.input_code.InputCodeActivity
import ui.web.openWeb

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast
import util.extended.hideKeyBoard

/**
 * @Description: 输入手机号
 */
class InputPhoneActivity : MainBaseActivity<InputPhoneViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * The dialog is built on first access, from the activity context, by LoadingDialogCreator, and
     * the callback classes share that single instance.
     */
    val loadingDialog by lazy(LoadingDialogCreator(this))

    override fun getLayoutID(): Int {
        return R.layout.input_phone_layout
    }

    override fun initData() {
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            // Sent by the login success paths and a WeChat user's phone binding, so this page closes with them.
            Constants.EventCode.LOGIN_SUC, Constants.EventCode.WECHAT_LOGIN_BIND_PHONE_SUC -> finish()
            // The event data is cast to String as the WeChat code, so any other payload type
            // throws here. The dialog is shown before the request starts.
            Constants.EventCode.INPUT_PHONE_WECHAT -> {
                loadingDialog.show()
                mViewModel.weChatLogin(
                        thirdCode = event.data as String,
                        toBindPhonePage = ToBindPhone(this),
                        loginSuccess = DismissLoading(this),
                        loginFail = WeChatLoginError(this)
                )
            }
        }
    }

    override fun initViews() {
        initUserProtocol()
        setOnClickListener(this, getCodeBtn, ivWechatLogin)
    }

    override fun regObserver() {
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.getCodeBtn -> {
                etPhone.hideKeyBoard()
                val phone = etPhone.text.toString()
                // Only the length is checked, so "12345" is rejected while any input of 11 or more
                // characters is accepted, digits or not.
                if (phone.isEmpty() || phone.length < 11) {
                    "请输入正确的手机号".toast()
                } else {
                    val bundle = Intent(this, InputCodeActivity::class.java)
                    bundle.putExtra(Constants.Key.PHONE_NUM, phone)
                    bundle.putExtra(Constants.Key.GETCODE_FROM_PAGE, 1)
                    startActivity(bundle)
                }
            }
            R.id.ivWechatLogin -> {
                WXEntryActivity().wxLogin("4")
            }
        }
    }

    /**
     * @Description: 设置用户协议
     */
    private fun initUserProtocol() {
        val text = "注册登录即代表您已同意示例站【用户协议与隐私策略】"
        val mSpanString = SpannableString(text)
        val clickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWeb(Constants.CommonStr.REGISTER_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Index 15 is the first character inside the opening bracket, so only the bracketed tail
        // is clickable and coloured. Changing the text means changing 15 for both spans.
        mSpanString.setSpan(clickSpan1, 15, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickSpan2 = ForegroundColorSpan(Color.parseColor("#4C9CFF"))
        mSpanString.setSpan(clickSpan2, 15, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvUserProtocol.text = mSpanString
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        tvUserProtocol.movementMethod = LinkMovementMethod.getInstance()
    }
}
