/*
 * Configures a specialty dialog by installing a SpecialtySelectionHandler as its item-click
 * callback; the handler reaches the fragment through this object's fragment field.
 */
package ui.question_bank

import android.content.Context
import dialog.SetupSpecialtyDialog

// 专业对话框配置
internal class SpecialtyDialogSetup(
    private val context: Context,
    internal val fragment: QuestionBankFragment
) : (SetupSpecialtyDialog) -> Unit {

    override fun invoke(p1: SetupSpecialtyDialog) {
        setupDialog(p1)
    }


    private fun setupDialog(it: SetupSpecialtyDialog) {
        it.itemClicked = SpecialtySelectionHandler(this)
    }
}
