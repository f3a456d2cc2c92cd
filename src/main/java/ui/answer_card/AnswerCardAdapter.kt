/*
 * Renders the answer-card grid from the list given to the constructor: items with curType 1 show a
 * title, and items with curType 2 show a numbered question cell. Cell width is fixed to a fifth of
 * the screen, and each item's span comes from AnswerCardSpanSizeLookup.
 */
package ui.answer_card

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.AnswerCardInfo
import util.DisplayUtils

class AnswerCardAdapter(data : List<AnswerCardInfo>):
    BaseMultiItemQuickAdapter<AnswerCardInfo, BaseViewHolder>(data){
    /**
     * Cell width in pixels is the screen width minus 10dp, divided by 5. For example, a 1080px
     * screen at 3x density gives (1080 - 30) / 5 = 210.
     */
    private var mItemSize = 0

    /**
     * curType values map to layouts here; convert draws nothing for any other type.
     */
    init {
        //key(curType) val(layout) 绑定关系
        addItemType(2, R.layout.answer_card_item)
        addItemType(1, R.layout.answer_card_title)

        //item 宽高
        mItemSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10F)) / 5

        setSpanSizeLookup(AnswerCardSpanSizeLookup(this))
    }

    override fun convert(helper: BaseViewHolder?, item: AnswerCardInfo?) {
        helper?.apply {
            item?.apply {
                when(curType){
                    1 -> {
                        setText(R.id.tvTitle, title)
                    }
                    2 -> {
                        //item宽高
                        itemView?.layoutParams?.apply {
                            width = mItemSize
                        }

                        // Makes flContent clicks reach the item child click listener set by
                        // AnswerCardActivity.
                        addOnClickListener(R.id.flContent)

                        // index is zero-based, so index 0 shows 1; a null index also shows 1.
                        setText(R.id.tvNum, ((index ?: 0) + 1).toString())

                        val tvNum = getView<TextView>(R.id.tvNum)
                        // The selected state marks answered questions, and a null isAnswer counts
                        // as unanswered.
                        tvNum.isSelected = isAnswer ?: false
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
