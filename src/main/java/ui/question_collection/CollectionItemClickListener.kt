/*
 * Opens the question screen for a tapped collection row, reacting only to taps on the child view
 * R.id.llContent and passing the row's questionId as RECORD_ID, FROM_PAGE as 6 and
 * IS_SHOW_ANALYSIS as true.
 */
package ui.question_collection

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import contants.Constants

import model.QuestionCollectionDetail

import ui.question.QuestionActivity

class CollectionItemClickListener(private val items: MutableList<QuestionCollectionDetail>, private val activity: QuestionCollectionActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * position indexes the same list the adapter shows, so it must point at the row that was
     * tapped.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.llContent) {
            activity.apply {
                startActivity(Intent(this, QuestionActivity::class.java)
                    .putExtra(Constants.Key.RECORD_ID, items[position].questionId)
                    .putExtra(Constants.Key.FROM_PAGE, 6)
                    .putExtra(Constants.Key.IS_SHOW_ANALYSIS,true))
            }
        }
    }
}
