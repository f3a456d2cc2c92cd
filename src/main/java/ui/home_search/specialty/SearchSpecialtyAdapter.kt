/*
 * Binds each SpecialtyDetail1 search result into one row. The row shows the name, a level line
 * with a Chinese label, and a rounded cover image. The card is registered so that taps reach the
 * adapter's item-child click listener.
 */
package ui.home_search.specialty

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SpecialtyDetail1
import util.GlideUtils

class SearchSpecialtyAdapter(data: MutableList<SpecialtyDetail1>) :
    BaseQuickAdapter<SpecialtyDetail1, BaseViewHolder>(R.layout.search_result_item_type_content, data) {

    override fun convert(helper: BaseViewHolder?, item: SpecialtyDetail1?) {
        helper?.let { holder ->
            item?.let { specialty ->
                holder.addOnClickListener(R.id.cvContent)
                holder.setText(R.id.tvTitle, specialty.name)
                holder.setText(R.id.tvLevel, "层次：${specialty.levelName}")
                val specialtyCover = specialty.specialtyCover
                GlideUtils.loadRadiusImage(mContext, specialtyCover, holder.getView<View>(R.id.iv_cover) as ImageView)
            }
        }
    }

}
