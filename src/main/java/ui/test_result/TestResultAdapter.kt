/*
 * Binds answer card items into a grid, where type 1 becomes a full-width section title and type 2
 * a numbered one-column card. Card widths are fixed from the screen width, and taps on a card's
 * flContent reach the activity's child click listener.
 */
package ui.test_result

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.AnswerCardInfo

import util.DisplayUtils

class TestResultAdapter(data: MutableList<AnswerCardInfo>) :
        BaseMultiItemQuickAdapter<AnswerCardInfo, BaseViewHolder>(data) {
    private var mItemSize: Int = 0

    init {
        addItemType(2, R.layout.test_result_item)
        addItemType(1, R.layout.answer_card_title)
        val spanCount = 5
        // Divides the screen width minus 10 dp into five cards; a 1080 px screen at density 3
        // gives (1080 - 30) / 5 = 210 px.
        mItemSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10f)) / spanCount// 卡片宽度

        // Cards take one span, while titles and any other type take all five, forcing a row of
        // their own.
        setSpanSizeLookup { gridLayoutManager, position ->
            when (getDefItemViewType(position)) {
                2 -> 1
                else -> spanCount
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: AnswerCardInfo?) {
        helper?.also { holder ->
            item?.also {
                when (it.curType) {
                    1 -> {
                        holder.setText(R.id.tvTitle, it.title)
                    }
                    2 -> {
                        holder.itemView?.apply {
                            layoutParams?.also {
                                it.width = mItemSize
                            }
                        }
                        holder.addOnClickListener(R.id.flContent)
                        holder.setText(R.id.tvNum, ((it.index ?: 0) + 1).toString())
                        // The shown number is the zero-based index plus 1, and the number view is
                        // selected only when isAnswer is true, with null treated as false.
                        holder.getView<TextView>(R.id.tvNum).isSelected = it.isAnswer ?: false
                    }
                }
            }
        }
    }
}
