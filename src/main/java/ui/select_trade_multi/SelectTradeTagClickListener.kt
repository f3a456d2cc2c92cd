/*
 * Sends a tag click to selectIndustry for the tapped industry and ignores tags that are already
 * selected.
 */
package ui.select_trade_multi

import android.view.View

import model.IndustryList

import widget.flowlayout.FlowLayout
import widget.flowlayout.TagFlowLayout

class SelectTradeTagClickListener(private val activity: SelectTradeMultiActivity) : TagFlowLayout.OnTagClickListener {

    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        // 获取被点击的行业数据（带空值保护）
        val industryItem = activity.industryList?.get(position) ?: IndustryList()

        // 已选中的标签禁止重复点击
        if (industryItem.isSelected != true) {
            activity.selectIndustry(industryItem)
        }

        // A selected tag can be cleared only through its slot label in refreshData.
        return true
    }

}
