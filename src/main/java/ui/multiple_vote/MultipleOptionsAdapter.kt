/*
 * Binds each multiple-choice option row. It shows the choice name and styles both the row and its
 * point marker as selected or normal. Once mIsVoted is true, it also shows how many people chose
 * the option.
 */
package ui.multiple_vote

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.ChoiceVoList

/**
 * 多选题类型适配器
 */
class MultipleOptionsAdapter(dateList: List<ChoiceVoList>?) :
    BaseQuickAdapter<ChoiceVoList, BaseViewHolder>(R.layout.multiple_options_item, dateList) {

    /**
     * Read when a row is bound, so a change only shows on rows bound after it.
     */
    var mIsVoted: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: ChoiceVoList?) {
        if (helper == null) return
        helper.addOnClickListener(R.id.llContent)
        if (item != null) {
            helper.setText(R.id.tvContent, item.choiceName ?: "")

            // Any isSelect value other than 1 gets the normal styling.
            if (item.isSelect == 1) {
                helper.setBackgroundRes(R.id.llContent, R.drawable.multiple_choice_selected_bg)
                helper.setBackgroundRes(R.id.point, R.drawable.multiple_choice_option_selected)
            } else {
                helper.setBackgroundRes(R.id.point, R.drawable.multiple_choice_option_nomal)
                helper.setBackgroundRes(R.id.llContent, R.drawable.multiple_choice_nomal_bg)
            }

            if (!mIsVoted) {
                helper.addOnClickListener(R.id.llContent)
                helper.setGone(R.id.tvNum, false)
            } else {
                helper.setGone(R.id.tvNum, true)
                // A null selectNum shows as 0; for example, 3 shows as "3人".
                helper.setText(R.id.tvNum, "${item.selectNum ?: "0"}人")
            }
        }
    }
}
