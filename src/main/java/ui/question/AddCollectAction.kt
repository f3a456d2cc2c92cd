/*
 * Adds a question to the collection through the activity's view model, sending a null sourceId as
 * 0. The loading dialog stays up until either callback dismisses it. Success runs the caller's
 * callback, and failure toasts the message.
 */
package ui.question

import util.toast

/** 收藏添加操作 */
internal class AddCollectAction(
    private val activity: QuestionActivity,
    private val sourceId: Int?
) : (Int, Int, () -> Unit) -> Unit {

    override fun invoke(questionId: Int, questionType: Int, addCollectSucFun: () -> Unit) {
        if (!activity.loadingDialog.isShowLoading) activity.loadingDialog.show()
        val model = activity.mViewModel
        model.addCollect(questionId, questionType, sourceId ?: 0, {
            activity.loadingDialog.dismiss()
            addCollectSucFun.invoke()
        }, {
            activity.loadingDialog.dismiss()
            toast(it)
        })
    }
}
