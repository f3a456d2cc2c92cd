/*
 * Binds each discipline to a header tab that shows its name and highlights the selected one with a
 * visible line view and the main colour. Every other tab gets a hidden line and the 666666 colour,
 * so each tab's look depends only on its own isSelected flag.
 */
package ui.question_bank

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.DisciplineList

class HeadAdapter(data: List<DisciplineList>) : BaseQuickAdapter<DisciplineList, BaseViewHolder>(R.layout.question_bank_head_item, data) {
    override fun convert(helper: BaseViewHolder?, item: DisciplineList?) {
        // A null holder or item binds nothing, and a null name shows as empty text.
        helper?.let { h ->
            item?.let { i ->
                h.setText(R.id.tvText, i.name ?: "")
                if (i.isSelected) {
                    h.setVisible(R.id.line, true)
                    h.setTextColor(R.id.tvText, mContext.resources.getColor(R.color.main_color))
                } else {
                    h.setVisible(R.id.line, false)
                    h.setTextColor(R.id.tvText, mContext.resources.getColor(R.color.color_666666))
                }
            }
        }
    }
}
