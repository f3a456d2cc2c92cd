/*
 * Shows a centered agreement dialog whose message makes the bracketed agreement title a tappable
 * link to a web page. The caller's setData block runs in init and assigns agreeFun and
 * disAgreeFun. The button listeners receive this dialog. Outside touches cannot dismiss it.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import base.BaseDialog
import com.briteria.main.R
import contants.Constants
import ui.web.openWeb
import util.ScreenUtils

/**
 * 用户协议
 */
class UserAgreementDialog(ctx: Context, setData: UserAgreementDialog.() -> Unit) :
    BaseDialog(ctx, R.style.currency_dialog) {

    var agreeFun: (() -> Unit)? = null//同意
    var disAgreeFun: (() -> Unit)? = null//不同意

    /**
     * Placed after the property initializers, so the null defaults are assigned first and the
     * callbacks set by setData are not overwritten.
     */
    init {
        setData(this)
    }


    override fun getLayoutID(): Int {
        return R.layout.dialog_user_agreement
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setWindowSize()
        setOnKeyListener(BackKeyListener)
        findViewById<TextView>(R.id.disagreeBtn).setOnClickListener(DisagreeClickListener(this))

        findViewById<TextView>(R.id.agreeBtn).setOnClickListener(AgreeClickListener(this))
    }

    override fun initData() {
        val str = " 欢迎使用学业网APP。我们非常重视您的个人信息和隐私保护，在您使用“学业网”服务之前，请您务必仔细阅读《用户协议与隐私策略》，并充分理解条款内容。我们将严格按照您同意的各项条款使用您的个人信息。"
        val span = SpannableString(str)
        // Both brackets occur in the fixed text. The +1 makes the exclusive span end include the
        // closing bracket, so the whole title is clickable and colored.
        val startIndex = str.indexOf("《")
        val endIndex = str.indexOf("》") + 1

        val clickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@UserAgreementDialog.openWeb(Constants.CommonStr.REGISTER_URL)
            }

            // Not calling super skips the default link color and underline; the blue comes from
            // the separate ForegroundColorSpan over the same range.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false//去掉下划线
            }
        }
        span.setSpan(clickSpan1, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置文字颜色
        val colorSpan = ForegroundColorSpan(Color.parseColor("#5999F1"))
        span.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvContent).text = span
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        findViewById<TextView>(R.id.tvContent).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setWindowSize() {
        val dialogWindow = this.window
        val lp = dialogWindow?.attributes
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Uses 85% of the screen width, e.g. 1080 px gives 918 px.
        lp?.width = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
        lp?.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }
}
