/*
 * Binds each SpecialtyDetail to a search-result row: the name as title, the level after the "层次:"
 * prefix, and a rounded cover image. It also registers cvContent for child clicks, which
 * MajorItemClickListener handles.
 */
package ui.major_list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SpecialtyDetail
import util.GlideUtils

/**
 * 专业列表适配器
 *
 */
class MajorListAdapter(data: MutableList<SpecialtyDetail>) :
        BaseQuickAdapter<SpecialtyDetail, BaseViewHolder>(R.layout.search_result_item_type_content, data) {
    override fun convert(helper: BaseViewHolder?, item: SpecialtyDetail?) {
        // A row whose holder or item is null is left unbound.
        helper?.let { holder ->
            item?.let {
                holder.addOnClickListener(R.id.cvContent)
                holder.setText(R.id.tvTitle, it.name)
                holder.setText(R.id.tvLevel, "层次:${it.levelName}")
                GlideUtils.loadRadiusImage(mContext, it.specialtyCover, holder.getView<ImageView>(R.id.iv_cover))
            }
        }
    }
}
