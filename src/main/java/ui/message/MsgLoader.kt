/*
 * Starts a message fetch through the view model, reporting back to the activity's success and
 * failure handlers.
 */
package ui.message

class MsgLoader(val activity: MessageActivity) : (Int) -> Unit {
    override fun invoke(page: Int) {
        activity.mViewModel.getMsg(activity::loadDataSuccess, activity::loadDataFail)
    }
}
