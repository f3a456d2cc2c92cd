/*
 * Opens the fragment's collection dialog on any click, whichever view was clicked.
 */
package ui.question_bank

import android.content.Context
import android.view.View

import model.QuestionBankHomeListInfo

 internal class CollectButtonClickListener(private val context: Context, val adapter: QuestionBankAdapter, val list: List<QuestionBankHomeListInfo>, val fragment: QuestionBankFragment) :
    View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.showCollectionDialog()
    }
}
