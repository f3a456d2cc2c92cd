/*
 * Removes a question from the collection through the view model, keeping the loading dialog up
 * until a callback runs. Success runs the caller's callback, and failure toasts the message.
 */
package ui.question

import util.toast

/** 收藏删除操作 */
internal class DelCollectAction(
    private val activity: QuestionActivity
) : (Int, () -> Unit) -> Unit {

    override fun invoke(questionId: Int, delCollectSucFun: () -> Unit) {
        if (!activity.loadingDialog.isShowLoading) activity.loadingDialog.show()
        activity.mViewModel.delCollect(questionId, {
            activity.loadingDialog.dismiss()
            delCollectSucFun.invoke()
        }, {
            activity.loadingDialog.dismiss()
            toast(it)
        })
    }
}
