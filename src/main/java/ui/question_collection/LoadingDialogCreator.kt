/*
 * Lazy initializer for the activity's loading dialog, which builds it from the activity's context
 * on first access.
 */
package ui.question_collection

import widget.LoadingDialog

class LoadingDialogCreator(private val activity: QuestionCollectionActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
