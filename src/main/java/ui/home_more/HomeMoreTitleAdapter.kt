/*
 * Shows the subject titles in the header grid. The item with isSelected set gets the selected
 * background and its own text colour, and the others get the normal background and colour.
 */
package ui.home_more

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.HomeMoreHeadResponse

//头部学科适配器
class HomeMoreTitleAdapter(data: List<HomeMoreHeadResponse>) : BaseQuickAdapter<HomeMoreHeadResponse, BaseViewHolder>(R.layout.home_more_item_title, data) {
    override fun convert(helper: BaseViewHolder?, item: HomeMoreHeadResponse?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tvTitle, item.name)

        // Both branches set the colour and the background, so a recycled view never keeps the
        // previous item's styling.
        if (item.isSelected) {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#FFFFFF"))
            helper.setBackgroundRes(R.id.tvTitle, R.drawable.more_title_selected)
        } else {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#010101"))
            helper.setBackgroundRes(R.id.tvTitle, R.drawable.more_title_noraml)
        }
    }
}
