/*
 * A click listener that calls showSpecialtyDialog on the fragment, just as
 * SpecialtyDialogAltClickListener does.
 */
package ui.question_bank

import android.view.View

internal class SpecialtyDialogClickListener(private val fragment: QuestionBankFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showSpecialtyDialog()
    }
}
