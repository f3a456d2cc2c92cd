/*
 * Opens the fragment's specialty dialog when its view is clicked.
 */
package ui.question_bank

import android.view.View

internal class SpecialtyDialogAltClickListener(private val fragment: QuestionBankFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showSpecialtyDialog()
    }
}
