/*
 * Sets the span width of each cell for the question bank adapter: view type 2 takes one span, and
 * every other type takes two.
 */
package ui.question_bank

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

internal class GridSpanSizeLookup(private val adapter: QuestionBankAdapter) :
    BaseQuickAdapter.SpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
        return when (adapter.getDefItemViewType(position)) {
            2 -> 1
            else -> 2
        }
    }
}
