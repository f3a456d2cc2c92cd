/*
 * Sets grid span sizes for the question list: items of adapter view type 2 take one span, and
 * every other type takes two.
 */
package ui.job_training_question

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

internal class JobTrainingSpanSizeLookup(private val adapter: JobTrainingQuestionAdapter):
    BaseQuickAdapter.SpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
        return if(adapter.getDefItemViewType(position)==2) 1 else 2
    }

}
