/*
 * Runs when the delete dialog is confirmed: it shows the loading dialog unless it is already
 * showing, then asks the view model to delete the question at the pressed row.
 */
package ui.question_collection

class DeleteConfirmAction(val itemPress: DeleteTipDialogSetup) : () -> Unit {
    override fun invoke() {
        val activity = itemPress.longClickListener.activity
        if (!activity.loadingDialog.isShowLoading) {
            activity.loadingDialog.show()
        }
        // A null questionId is sent as 0.
        val questionId = itemPress.longClickListener.items[itemPress.position].questionId ?: 0
        activity.mViewModel.delCollect(
            questionId,
            DeleteSuccessCallback(this),
            DeleteFailCallback(this)
        )
    }
}
