/*
 * Binds each school to a grid item: its title, a rounded cover image and up to three level tags.
 * Clicks on cvSchool are reported as item-child clicks, which the activity uses to open a school.
 * Each tag view is hidden or shown to match how many level names the school has.
 */
package ui.school_list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.SchoolDetail

import util.GlideUtils

class SchoolListAdapter(data: MutableList<SchoolDetail>) :
    BaseQuickAdapter<SchoolDetail, BaseViewHolder>(R.layout.school_list_item, data) {
    override fun convert(helper: BaseViewHolder?, item: SchoolDetail?) {
        // A null holder or null item leaves the row unbound.
        if (helper == null) return
        if (item == null) return
        helper.addOnClickListener(R.id.cvSchool)
        helper.setText(R.id.tvTitle, item.name)

        // A null list counts as 0. setGone(id, true) shows a tag and false hides it as GONE. For
        // example, 2 names fill tvTag1 and tvTag2 and hide tvTag3, while 5 names show only the
        // first three.
        val size = item.levelNameList?.size ?: 0
        when (size) {
            0 -> {
                helper.setGone(R.id.tvTag1, false)
                helper.setGone(R.id.tvTag2, false)
                helper.setGone(R.id.tvTag3, false)
            }
            1 -> {
                helper.setGone(R.id.tvTag1, true)
                helper.setGone(R.id.tvTag2, false)
                helper.setGone(R.id.tvTag3, false)
                helper.setText(R.id.tvTag1, item.levelNameList?.get(0))
            }
            2 -> {
                helper.setGone(R.id.tvTag1, true)
                helper.setGone(R.id.tvTag2, true)
                helper.setGone(R.id.tvTag3, false)
                helper.setText(R.id.tvTag1, item.levelNameList?.get(0))
                helper.setText(R.id.tvTag2, item.levelNameList?.get(1))
            }
            else -> {
                helper.setGone(R.id.tvTag1, true)
                helper.setGone(R.id.tvTag2, true)
                helper.setGone(R.id.tvTag3, true)
                helper.setText(R.id.tvTag1, item.levelNameList?.get(0))
                helper.setText(R.id.tvTag2, item.levelNameList?.get(1))
                helper.setText(R.id.tvTag3, item.levelNameList?.get(2))
            }
        }
        GlideUtils.loadRadiusImage(mContext, item.schoolCover, helper.getView(R.id.ivCover))
    }
}
