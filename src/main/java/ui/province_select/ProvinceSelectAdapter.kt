/*
 * Binds the two row kinds: titles show the group text and province rows show the province name.
 * Each row registers its container as a child click target, so the activity's child click listener
 * can act on it.
 */
package ui.province_select

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SelectProvinceItem

class ProvinceSelectAdapter(mDataList:List<SelectProvinceItem>) : BaseMultiItemQuickAdapter<SelectProvinceItem, BaseViewHolder>(mDataList){
    override fun convert(helper: BaseViewHolder, item: SelectProvinceItem) {
        // Any other item type is left unbound.
        when (item.itemType) {
            0 -> {
                helper.setText(R.id.text_title_name, item.title ?: "")
                helper.addOnClickListener(R.id.llAzBg)
            }
            1 -> {
                helper.setText(R.id.text_content, item.province?.name ?: "")
                helper.addOnClickListener(R.id.llContent)
            }
        }
    }

    init {
        // 0: letter title row, 1: province row
        addItemType(0,R.layout.province_select_item_title)
        addItemType(1,R.layout.province_select_item_content)
    }
}
