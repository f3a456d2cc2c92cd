/*
 * Collects a phone number and passes it to InputCodeActivity for code verification, either to bind
 * a number after login or to change the current bound number. initData reads the launching Intent
 * to pick the mode, which sets the title and a page code that is sent on with the number. The
 * click handler checks the length before it opens the next screen. The activity listens on the
 * event bus and closes itself when BIND_PHONE_SUC arrives, so it stays open until binding
 * succeeds.
 */
package ui.bind_phone

import android.content.Intent
import android.view.View
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.bind_phone_layout.*
import model.Event
import ui.input_code.InputCodeActivity
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.extended.hideKeyBoard
import util.toast

/**
 * 编辑绑定手机号页
 */
class BindPhoneActivity : MainBaseActivity<BindPhoneViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Page code sent to InputCodeActivity as GETCODE_FROM_PAGE: 3 in login mode and 2 in change
     * mode. initData sets it, so it must run before any click.
     */
    private var fromPage = 0
    private var isFromLogin = false
    private var openid = ""
    override fun initData() {
        intent?.let {
            isFromLogin = it.getBooleanExtra(Constants.Key.EDIT_PHONE_IS_FROM_LOGIN_PAGE, false)//是否来自于登陆页


            if (isFromLogin) {
                // openid is read only in login mode. Otherwise it stays empty and is never put on
                // the outgoing Intent.
                openid = it.getStringExtra(Constants.Key.EDIT_PHONE_OPENID)
            }
        }

        if (isFromLogin) {
            tvTitle.text = "绑定手机号"
            fromPage = 3
        } else {
            tvTitle.text = "修改绑定手机"
            fromPage = 2
        }
    }

    override fun getLayoutID(): Int = R.layout.bind_phone_layout

    override fun regObserver() {
    }

    override fun initViews() {
        setOnClickListener(this, getCodeBtn)
    }

    override fun onNoDoubleClick(v: View) {

        when (v.id) {
            R.id.getCodeBtn -> {
                etPhone.hideKeyBoard()
                val phone = etPhone.text.toString()
                // Only the length is checked. For example, "1380013" (7 characters) gets the
                // toast, while any input of 11 or more characters is accepted.
                if (phone.isNullOrEmpty() || phone.length < 11) {
                    toast("请输入正确的手机号")
                } else {
                    startActivity(Intent(this, InputCodeActivity::class.java).apply {
                        putExtra(Constants.Key.PHONE_NUM, phone)
                        putExtra(Constants.Key.GETCODE_FROM_PAGE, fromPage)
                        if (isFromLogin) putExtra(Constants.Key.EDIT_PHONE_OPENID, openid)
                    })
                }
            }
        }
    }

    override fun isUseEventBus(): Boolean = true

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            // This closes the screen once the bind succeeds, so the user does not return to it
            // after verification.
            Constants.EventCode.BIND_PHONE_SUC -> {
                finish()
            }
        }
    }
}
