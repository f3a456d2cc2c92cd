package ui.message

/**
 * 标记全部已读点击事件listener
 */
internal class MarkAllReadClick(val activity: MessageActivity) : () -> Unit {
    override fun invoke() {
        // The loading dialog stays up until MarkAllReadAction or MarkReadFailHandler dismisses it.
        activity.showLoading()
        activity.messageViewModel.setMsgAllRead(
            MarkAllReadAction(this),
            MarkReadFailHandler(this)
        )
    }

}
