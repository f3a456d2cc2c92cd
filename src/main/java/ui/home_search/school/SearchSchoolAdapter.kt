/*
 * Binds each school result to a row that shows its name, its level names after a fixed label, and
 * a rounded cover image loaded through GlideUtils.
 */
package ui.home_search.school

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.SchoolDetail

import util.GlideUtils

class SearchSchoolAdapter(data: MutableList<SchoolDetail>) :
    BaseQuickAdapter<SchoolDetail, BaseViewHolder>(R.layout.search_result_item_type_content, data) {

    override fun convert(helper: BaseViewHolder?, item: SchoolDetail?) {
        helper ?: return
        item ?: return
        // Registering cvContent sends taps on it to the adapter's item-child listener, which the
        // fragment sets.
        helper.addOnClickListener(R.id.cvContent)
        helper.setText(R.id.tvTitle, item.name)
        helper.setText(R.id.tvLevel, "报考层次：${item.levelNames}")
        GlideUtils.loadRadiusImage(
            mContext,
            item.schoolCover,
            helper.getView<ImageView>(R.id.iv_cover))
    }
}
