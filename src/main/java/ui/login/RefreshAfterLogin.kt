/*
 * Runs after login: closes the loading dialog, posts refresh events for the study, question and
 * mine pages in that order, then finishes the activity.
 */
package ui.login

import contants.Constants

import eventbus.EventBusUtil

import model.Event

internal class RefreshAfterLogin(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        EventBusUtil.sendEvent(Event(Constants.EventCode.REFRESH_STUDY_PAGE_DATA))
        EventBusUtil.sendEvent(Event(Constants.EventCode.REFRESH_QUESTION_PAGE_DATA))
        EventBusUtil.sendEvent(Event(Constants.EventCode.REFRESH_MINE_PAGE_DATA))
        activity.finish()
    }
}
