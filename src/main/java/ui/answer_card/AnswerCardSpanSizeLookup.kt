/*
 * Sets grid span sizes by view type. For example, an item whose view type is 2 returns 1, and any
 * other type returns 5.
 */
package ui.answer_card

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/** 跨度大小查询实现 */
internal class AnswerCardSpanSizeLookup(private val adapter: AnswerCardAdapter) : BaseQuickAdapter.SpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int) =
            if (adapter.getDefItemViewType(position) == 2) 1 else 5
}
