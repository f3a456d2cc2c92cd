/*
 * Binds the question bank list, where each entry's item type selects one of three layouts. Type 2
 * is an icon card built from `gridData`, type 4 is the fixed "章节练习" title, and type 3 is a chapter
 * row built from `chapter`. Icon and chapter rows register child clicks, so taps reach the
 * activity's item-child click listener. A span-size lookup built from this adapter controls how
 * many grid columns each row spans.
 */
package ui.job_training_question

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.QuestionBankHomeListInfo

import util.extended.formatStringBold
import util.extended.formatStringColor

import widget.FlowerProgressView

class JobTrainingQuestionAdapter(list: List<QuestionBankHomeListInfo>) : BaseMultiItemQuickAdapter<QuestionBankHomeListInfo, BaseViewHolder>(list) {

    init {
        addItemType(2, R.layout.question_bank_item_icon_new)
        addItemType(4, R.layout.question_bank_item_title)
        addItemType(3, R.layout.question_bank_item_chapter_new)
        // The lookup is given this adapter so it can check each position's item type.
        setSpanSizeLookup(JobTrainingSpanSizeLookup(this))
    }

    override fun convert(helper: BaseViewHolder?, item: QuestionBankHomeListInfo?) {
        if (helper != null && item != null) {
            // An item type other than 2, 3 or 4 leaves the row unbound.
            when (item.itemType) {
            //顶部图标
                2 -> {
                    helper.addOnClickListener(R.id.llIcon)
                    helper.setText(R.id.tvTop, item.gridData?.text ?: "")
                    helper.setText(R.id.tvBottom, item.gridData?.desc ?: "")
                    // A missing image or background falls back to resource id 0.
                    helper.setImageResource(R.id.ivIcon, item.gridData?.image ?: 0)
                    helper.setBackgroundRes(R.id.rlContent, item.gridData?.background ?: 0)

                }

            //章节练习
                4 -> {
                    helper.setText(R.id.tvTitle, "章节练习")
                }

            //章节
                3 -> {
                    helper.addOnClickListener(R.id.llChapter)
                    // The completed mark is shown when the answered count equals the question
                    // count. This includes 0/0 and the case where both counts are null.
                    helper.setGone(R.id.ivCompleted, item.chapter?.answeredCount == item.chapter?.questionCount)
                    val paperName = item.chapter?.paperName ?: ""
                    // For example, a chapter named A with 3 of 10 answered reads "A (3/10)". Only
                    // the name part is colored and bolded.
                    val text = "$paperName (${item.chapter?.answeredCount
                            ?: 0}/${item.chapter?.questionCount ?: 0})"
                    val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                    //改变字体颜色
                    tvTitle.text = text
                            .formatStringColor(colorLocation = 0, length = paperName.length, color = Color.parseColor("#333333"))
                            .formatStringBold(0, paperName.length)

                    val rvProgress = helper.getView<FlowerProgressView>(R.id.rvProgress)
                    val questionCount = item.chapter?.questionCount?.toFloat() ?: 0f
                    // Maps progress onto five stars, so 3 of 10 gives 5·3/10 = 1.5 stars. A zero
                    // or missing count gives 0 and avoids dividing by zero.
                    rvProgress.setStarCount(if (questionCount > 0f) (5 * (item.chapter?.answeredCount
                            ?: 0)) / questionCount else 0f)

                }
            }
        }
    }
}
