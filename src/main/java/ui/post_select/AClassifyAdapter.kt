/*
 * Binds each top-level job category to a row and makes the title a child-click target. The
 * selected entry gets the main color and a visible underline; the others get dark gray text and a
 * hidden line.
 */
package ui.post_select

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.JobCateTree

class AClassifyAdapter(data: List<JobCateTree>)
    : BaseQuickAdapter<JobCateTree, BaseViewHolder>(R.layout.post_select_class_a_item, data) {

    override fun convert(helper: BaseViewHolder?, item: JobCateTree?) {
        helper?.run {
            item?.run {
                addOnClickListener(R.id.llTitle)
                setText(R.id.tvText, this.name)
                // isSelected is nullable, so null counts as unselected.
                if (isSelected == true) {
                    helper.setTextColor(R.id.tvText, mContext.resources.getColor(R.color.main_color))
                    helper.setVisible(R.id.line, true)
                } else {
                    helper.setTextColor(R.id.tvText, Color.parseColor("#333333"))
                    helper.setVisible(R.id.line, false)
                }
            }
        }
    }
}
