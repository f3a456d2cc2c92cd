/*
 * Lets the user change the phone number on a resume by requesting a verification code and then
 * submitting the phone number with that code. Taps on the two buttons reach onNoDoubleClick
 * through the NoneDoubleClick listener. It checks the input, shows a loading dialog and hands the
 * network call to EditPhoneViewModel with success and failure lambdas. The resume id read in
 * initData goes with the submit, and on success the new phone is returned to the caller with
 * RESULT_OK.
 */
package ui.edit_phone

import android.app.Activity
import android.content.Intent
import android.view.View

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.basic_phone_edit_phone_layout.*

import rx.rxCountDown

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast
import util.extended.hideKeyBoard

import widget.LoadingDialog

class EditPhoneActivity : MainBaseActivity<EditPhoneViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Stays -1 when the launching intent has no RESUME_ID extra, and that value is then sent to
     * resumeEditPhone unchanged.
     */
    private var resumeId = -1

    /**
     * Built lazily on first use, and the same instance is shown and dismissed by both requests.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context)
    }

    override fun getLayoutID(): Int {
        return R.layout.basic_phone_edit_phone_layout
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvGetCode -> {
                val phone = bvPhone.getContent()
                if (phone.isNullOrEmpty()) {
                    toast("请输入手机号")
                } else {
                    // Both callbacks below dismiss the dialog, so either outcome of the request
                    // closes it.
                    loadingDialog.show()
                    mViewModel.getCode(phone,
                            sendSuccess = {
                                toast("验证码发送成功")
                                loadingDialog.dismiss()
                                countDown()
                            }, sendFail = {
                        toast(it)
                        loadingDialog.dismiss()
                    })
                }
            }
            R.id.tvSubmit -> {
                val phone = bvPhone.getContent()
                val code = etCode.text.toString()
                if (phone.isNullOrEmpty()) {
                    toast("请输入手机号")
                } else if (code.isEmpty()) {
                    toast("请输入验证码")
                } else {
                    loadingDialog.show()
                    // On success the phone typed in bvPhone, not a value from the server, is put
                    // under RESUME_PHONE in the result intent.
                    mViewModel.resumeEditPhone(resumeId, phone, code, {
                        toast("修改手机号成功")
                        loadingDialog.dismiss()
                        val intent = Intent()
                        intent.putExtra(Constants.Key.RESUME_PHONE, phone)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        finish()
                    }, {
                        toast(it)
                        loadingDialog.dismiss()
                    })
                }
            }
        }
    }

    override fun regObserver() {

    }

    override fun initData() {
        intent?.let {
            resumeId = it.getIntExtra(Constants.Key.RESUME_ID, -1)
        }
    }

    override fun initViews() {

        val views = arrayOf<View>(tvSubmit, tvGetCode)
        // Registers both buttons with this listener so their taps arrive in onNoDoubleClick as
        // varargs.
        setOnClickListener(this, views = *views)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, clearing the keyboard from both input fields.
        hideKeyBoard()
    }

    private fun hideKeyBoard() {
        bvPhone.hideKeyBoard()
        etCode.hideKeyBoard()
    }

    /**
     * Starts after a code is sent: next disables tvGetCode and shows the current count in its
     * label, so no new request can start until complete restores its colour, background, enabled
     * state and label.
     */
    fun countDown() {
        rxCountDown(60, next = {
            tvGetCode.setTextColor(resources.getColor(R.color.color_777777))
            tvGetCode.setBackgroundResource(R.drawable.gray_box_stoke_radius_15_bg)
            tvGetCode.isEnabled = false
            tvGetCode.text = "重新获取（${it}s）"
        }, complete = {
            tvGetCode.setTextColor(resources.getColor(R.color.main_color))
            tvGetCode.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
            tvGetCode.isEnabled = true
            tvGetCode.text = "获取验证码"
        })
    }
}
