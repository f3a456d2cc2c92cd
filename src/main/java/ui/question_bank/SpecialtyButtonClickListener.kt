/*
 * Opens the fragment's specialty dialog on any click; the clicked view is not consulted.
 */
package ui.question_bank

import android.content.Context
import android.view.View

import model.QuestionBankHomeListInfo

 internal class SpecialtyButtonClickListener(private val context: Context, val adapter: QuestionBankAdapter, val list: List<QuestionBankHomeListInfo>, val fragment: QuestionBankFragment) :
    View.OnClickListener{

    override fun onClick(v: View?) {
       fragment.showSpecialtyDialog()
    }
}
