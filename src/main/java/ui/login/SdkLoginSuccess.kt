/*
 * Runs on SDK login success: closes the loading dialog, shows a toast, posts study refresh and
 * LOGIN_SUC, quits the auth page if a helper exists, then finishes and releases the activity.
 */
package ui.login

import contants.Constants

import eventbus.EventBusUtil

import model.Event

import util.toast

internal class SdkLoginSuccess(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        "登录成功".toast()
        EventBusUtil.sendEvent(Event(Constants.EventCode.REFRESH_STUDY_PAGE_DATA))
        EventBusUtil.sendEvent(Event(Constants.EventCode.LOGIN_SUC))
        activity.mPhoneNumberAuthHelper?.quitLoginPage()
        activity.finish()
        activity.release()
    }
}
