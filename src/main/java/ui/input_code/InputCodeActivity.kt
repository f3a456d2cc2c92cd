/*
 * Drives the screen where the user enters an SMS verification code for login, for changing the
 * phone number or for binding a phone to a third-party account. initData reads the phone, the
 * origin page and, for binding, an openid from the intent, then requests a code at once through
 * getCode, which picks the view model call by fromPage. When the stored cid is empty, login
 * fetches an image captcha first, and binding uses the third-party code endpoint. The captcha
 * answer comes back as an IMAGE_CODE_INPUT_COMPLETE bus event, which triggers the SMS request. The
 * public result methods are handed to callback objects that receive this activity.
 */
package ui.input_code

import android.view.View
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import kotlinx.android.synthetic.main.input_code_layout.*
import model.Event
import rx.rxCountDown
import rx.rxMainThread
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.extended.no
import util.toast
import widget.LoadingDialog

/**
 * @Description 输入验证码页面
 */
class InputCodeActivity : MainBaseActivity<InputCodeViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Picks the getCode branch: 1 login, 2 edit phone, 3 third-party bind; the default 0 matches
     * no branch, so no code is requested.
     */
    internal var fromPage = 0
    internal var phone: String = ""
    /**
     * Lazy, so the dialog is built on first use, once the activity exists.
     */
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog.loadingDialog(this) }
    /**
     * Sent with the captcha answer in imageCodeInputComplete, so it must be set before that event
     * arrives.
     */
    internal var imageKey = ""
    internal var openid = ""
    /**
     * Must be true or receiveEvent never gets the captcha-complete event.
     */
    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun getLayoutID(): Int {
        return R.layout.input_code_layout
    }

    override fun regObserver() {
    }

    /**
     * Clears typed digits before asking again, so old input is not kept beside a new code.
     */
    override fun onNoDoubleClick(v: View) {
        if (v.id == R.id.tvGetCode) {
            clearCode()
            getCode(phone)
        }
    }

    override fun initData() {
        intent?.apply {
            phone = getStringExtra(Constants.Key.PHONE_NUM)
            fromPage = getIntExtra(Constants.Key.GETCODE_FROM_PAGE, 0)
            if (fromPage == 3) {
                // openid is read only for page 3, since getCodeThird is the one call that sends
                // it.
                openid = getStringExtra(Constants.Key.EDIT_PHONE_OPENID)
            }
            // An empty phone sends no request, but the label below is still set.
            phone.isNullOrEmpty().no {
                getCode(phone)
            }
        }
        tvPhone.text = "验证码已发送至手机 ".plus(phone)
    }

    override fun initViews() {
        setOnClickListener(this, tvGetCode)
        verifyCodeView.setInputCompleteListener(InputCompleteHandler(this))
    }

    private fun getCode(phone: String) {
        when (fromPage) {
            1 -> { //登录页面的获取验证码
                loginGetCode(phone)
            }
            2 -> { //编辑页面更换手机号
                // The countdown starts only after the server confirms the send; both outcomes are
                // posted with rxMainThread because they touch views.
                getMViewModel().editGetCode(phone, { editCodeResult ->
                    rxMainThread {
                        countDown()
                        editCodeResult.toast()
                    }
                }, { msg ->
                    rxMainThread {
                        msg.toast()
                    }
                })
            }
            3 -> { //第三方绑定手机号页面的获取验证码
                bindGetCode(phone)
            }
        }
    }

    //第三方绑定手机号页面的获取验证码
    private fun bindGetCode(phone: String) {
        //cid 为空时走第三方获取验证码接口
        if (getMViewModel().cidLiveData.value.isNullOrEmpty()) {
            // Without a cid, the third-party endpoint is used and openid identifies the account.
            getMViewModel().getCodeThird(phone, openid, SendCodeMessageHandler(this@InputCodeActivity),
                SendCodeErrorHandler(this@InputCodeActivity))
        } else {
            getMViewModel().getCode(phone, CodeSentHandler(this@InputCodeActivity),
                MessageDismissHandler(this@InputCodeActivity)
            )

        }
    }

    private fun loginGetCode(phone: String) {
        //cid 为空时先走图形验证码流程
        if (getMViewModel().cidLiveData.value.isNullOrEmpty()) {
            // Without a cid, only the captcha image is requested here; the SMS is sent later from
            // imageCodeInputComplete.
            getMViewModel().getImageCode(ShowImageCodeHandler(this@InputCodeActivity), InputCodeErrorHandler(this@InputCodeActivity))
        } else {
            getMViewModel().getCode(phone, CodeSentHandler2(this@InputCodeActivity),
                InputCodeToastDismissHandler(this@InputCodeActivity)
            )
        }
    }

    /**
     * Sends BIND_PHONE_SUC on the bus before finishing, so listeners learn the number changed.
     */
    fun editSuccess(msg: String) {
        loadingDialog.dismiss()
        EventBusUtil.sendEvent(Event(Constants.EventCode.BIND_PHONE_SUC))
        msg.toast()
        finish()
    }


    /**
     * Keeps the screen open and clears the entered code so the user can retry.
     */
    fun editFail(msg: String) {
        loadingDialog.dismiss()
        clearCode()
        msg.toast()
    }

    fun countDown() {
        // Counts 60 ticks; the tick and finish handlers get this activity.
        rxCountDown(60, next = CountDownTickHandler(this),
            complete = CountDownFinishHandler(this))
    }

    //图形验证完成，获取短信验证码
    private fun imageCodeInputComplete(code: String) {
        showLoading()
        getMViewModel().verifyImageCode(phone, imageKey, code, SendCodeResultHandler(this), ErrorToastHandler(this))
    }

    fun showLoading() {
        loadingDialog?.run {
            // The isShowLoading check stops a second show while the dialog is up.
            if (!loadingDialog.isShowLoading) {
                loadingDialog.show()
            }
        }
    }

    //验证码登录逻辑
    fun loginSuccess() {
        loadingDialog.dismiss()
        "登录成功".toast()
        // Sends two bus events, study-page refresh then login success, before the screen closes.
        EventBusUtil.sendEvent(Event(Constants.EventCode.REFRESH_STUDY_PAGE_DATA))
        EventBusUtil.sendEvent(Event(Constants.EventCode.LOGIN_SUC))
        finish()
    }

    fun loginFail(msg: String) {
        loadingDialog.dismiss()
        clearCode()
        msg.toast()
    }

    private fun clearCode() {
        verifyCodeView.clearAll()
    }

    override fun receiveEvent(event: Event<*>) {
        // super runs first so the base class still sees every event; here data holds the captcha
        // text the user typed.
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.IMAGE_CODE_INPUT_COMPLETE -> {
                (event.data as String).apply {
                    imageCodeInputComplete(this)
                }
            }
        }
    }


}
