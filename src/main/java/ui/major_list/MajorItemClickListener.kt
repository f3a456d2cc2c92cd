/*
 * Handles child clicks in the major list. A click on cvContent opens the h5Url of the item at that
 * position in a web page, using an empty URL when h5Url is null.
 */
package ui.major_list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SpecialtyDetail
import ui.web.openWeb

/**
 *  专业列表点击
 *
 */
class MajorItemClickListener(private val items: MutableList<SpecialtyDetail>, private val activity: MajorListActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.cvContent -> activity.openWeb(items[position].h5Url ?: "")
        }
    }
}
