/*
 * Adapter with two row types: type 0 rows show a section title and type 1 rows show a city name,
 * with missing text shown as an empty string. Each row type makes one child view clickable, llAzBg
 * for titles and llContent for cities, and the activity's child-click listener tells the two apart
 * by view id.
 */
package ui.resume_city_list

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SelectResumeCityItem

class ResumeCityListAdapter(mDataList: List<SelectResumeCityItem>): BaseMultiItemQuickAdapter<SelectResumeCityItem, BaseViewHolder>(mDataList) {


    init {
        addItemType(0, R.layout.province_select_item_title)
        addItemType(1, R.layout.province_select_item_content)
    }

    override fun convert(helper: BaseViewHolder, item: SelectResumeCityItem) {
        when (item.itemType){
            0->{
                helper.setText(R.id.text_title_name, item.title ?: "")
                helper.addOnClickListener(R.id.llAzBg)
            }
            1->{
                helper.setText(R.id.text_content, item.city?.name ?: "")
                helper.addOnClickListener(R.id.llContent)
            }
        }
    }
}
