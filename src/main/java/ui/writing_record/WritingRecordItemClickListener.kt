/*
 * Opens QuestionActivity for the tapped record, with analysis shown. It looks up the record by
 * adapter position in the list it was given, so that list must be the adapter's own data, or
 * positions will point at the wrong record.
 */
package ui.writing_record

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.WritingRecordDetail
import ui.question.QuestionActivity

class WritingRecordItemClickListener(
    val list: MutableList<WritingRecordDetail>,
    private val activity: WritingRecordActivity
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View, position: Int) {
        when (view.id) {
            // Only the rlContent child is handled; taps on other registered child ids do nothing.
            R.id.rlContent -> { //跳转做题
                val intent = Intent(activity, QuestionActivity::class.java)
                intent.putExtra(Constants.Key.RECORD_ID, list[position].recordId)
                intent.putExtra(Constants.Key.FROM_PAGE, 7)
                intent.putExtra(Constants.Key.IS_SHOW_ANALYSIS, true)
                activity.startActivity(intent)
            }
        }
    }
}
