/*
 * Shows the stage levels in the header grid. The item whose isSelected flag is set gets larger
 * text and a visible underline view.
 */
package ui.home_more

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.LevelsData

//头部阶段适配器
class HomeMoreLevelAdapter(data: List<LevelsData>?) : BaseQuickAdapter<LevelsData, BaseViewHolder>(R.layout.home_more_item_child, data) {
    override fun convert(helper: BaseViewHolder?, item: LevelsData?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tvTitle, item.name)

        // Both branches set the text size and the line, so a recycled holder never keeps the
        // previous item's look.
        if (item.isSelected) {
            helper.setTextSize(R.id.tvTitle, 16)
            helper.setGone(R.id.selectedLine, true)
        } else {
            helper.setTextSize(R.id.tvTitle, 12)
            helper.setGone(R.id.selectedLine, false)
        }
    }
}
