/*
 * Renders the question-bank home list with one layout per item type and fills it in convert from
 * the item's grid or chapter data. Span sizes come from GridSpanSizeLookup, built over this
 * adapter.
 */
package ui.question_bank

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.QuestionBankHomeListInfo
import util.extended.formatStringBold
import util.extended.formatStringColor
import widget.FlowerProgressView

class QuestionBankAdapter(
    list: List<QuestionBankHomeListInfo>
) : BaseMultiItemQuickAdapter<QuestionBankHomeListInfo, BaseViewHolder>(list) {
    init {
        // item types: 2 = icon, 4 = title, 3 = chapter
        addItemType(2,
            R.layout.question_bank_item_icon_new
        )
        addItemType(4,
            R.layout.question_bank_item_title
        )
        addItemType(3,
            R.layout.question_bank_item_chapter_new
        )
        setSpanSizeLookup(GridSpanSizeLookup(this))
    }
    override fun convert(helper: BaseViewHolder?, item: QuestionBankHomeListInfo?) {
        // A null holder or item binds nothing.
        helper?: return
        item?: return
        when (item.itemType) {
            2 -> {//功能
                helper.addOnClickListener(R.id.llIcon)
                // When grid data is missing, the texts fall back to empty strings and the
                // resources fall back to id 0.
                helper.setText(R.id.tvTop, item.gridData?.text ?: "")
                helper.setText(R.id.tvBottom, item.gridData?.desc ?: "")
                helper.setImageResource(R.id.ivIcon, item.gridData?.image ?: 0)
                helper.setBackgroundRes(R.id.rlContent, item.gridData?.background ?: 0)
            }
            3 -> {//章节练习
                helper.addOnClickListener(R.id.llChapter)
                // The completed icon is hidden whenever the answered and question counts are
                // equal, which includes both being null.
                helper.setGone(R.id.ivCompleted,
                    item.chapter?.answeredCount == item.chapter?.questionCount
                )
                val title = item.chapter?.paperName ?: ""
                val text =
                    "$title (${item.chapter?.answeredCount ?: 0}/${item.chapter?.questionCount ?: 0})"
                // Only the title part, the first title.length characters, gets the colour and bold
                // style. For example, in "Ch1 (3/10)" only "Ch1" is styled.
                helper.getView<TextView>(R.id.tvTitle).text = text.formatStringColor(
                    Color.parseColor("#333333"),
                    0,
                    title.length
                ).formatStringBold(0, title.length)
                val questionCount = item.chapter?.questionCount?.toFloat() ?: 0f
                // Stars scale to five by the share answered: 3 of 10 gives 5*3/10 = 1.5, and zero
                // questions gives 0 instead of dividing by zero.
                helper.getView<FlowerProgressView>(R.id.rvProgress).setStarCount(
                    if (questionCount != 0f) 5f * (item.chapter?.answeredCount?.toFloat() ?: 0f) / questionCount else 0f
                )
            }
            4 -> {
                // Type 4 rows always show the same fixed section heading.
                helper.setText(R.id.tvTitle, "章节练习")
            }
        }
    }
}
