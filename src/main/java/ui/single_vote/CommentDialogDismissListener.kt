/*
 * Hides the soft keyboard for the owner's activity whenever the comment dialog is dismissed.
 */
package ui.single_vote

import android.content.DialogInterface
import util.KeyboardUtils

internal class CommentDialogDismissListener(private val owner: CommentDialogSetupAction) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        KeyboardUtils.hideSoftKeyboard(owner.activity)
    }
}
