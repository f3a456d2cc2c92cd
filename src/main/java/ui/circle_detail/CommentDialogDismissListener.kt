package ui.circle_detail

import android.content.DialogInterface

import util.KeyboardUtils

/** Hides the soft keyboard when the comment dialog is dismissed. */
internal class CommentDialogDismissListener(
        private val outer: CommentDialogSetup
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether after sending or cancelling the dialog.
        KeyboardUtils.hideSoftKeyboard(outer.activity)
    }
}
