/*
 * Binds each recommended specialty row by setting its name, or empty text when the name is
 * missing, and loading its cover into ivCover with rounded corners.
 */
package ui.new_home1_3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopSpecialty
import util.GlideUtils

class RecommendMajorAdapter(list:MutableList<TopSpecialty>):
        BaseQuickAdapter<TopSpecialty, BaseViewHolder>(R.layout.home_item_recommend_major_1_3,list){
    override fun convert(helper: BaseViewHolder?, item: TopSpecialty?) {
        helper?.run {
            setText(R.id.tvSpecialName,item?.name?:"")
            GlideUtils.loadRadiusImage(mContext,item?.specialtyCover,getView(R.id.ivCover))
        }
    }
}
