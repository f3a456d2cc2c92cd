/*
 * Shows the fragment's sort popup below the tapped view; nothing happens while sortPop is null.
 */
package ui.question_bank

import android.view.View

internal class SortPopupClickListener(private val fragment: QuestionBankFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.sortPop?.showAsDropDown(v)
    }
}
