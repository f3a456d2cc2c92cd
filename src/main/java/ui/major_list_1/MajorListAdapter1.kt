/*
 * Binds each specialty to a list row: name, short intro, up to three level tags and a rounded
 * cover image loaded through GlideUtils. Clicks on rlSpecial are registered as child clicks, so
 * the activity's child-click listener can open the item's page.
 */
package ui.major_list_1

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.SpecialtyDetail1

import util.GlideUtils

class MajorListAdapter1(data: List<SpecialtyDetail1>) :
    BaseQuickAdapter<SpecialtyDetail1, BaseViewHolder>(R.layout.specialty_list_item, data) {

    override fun convert(helper: BaseViewHolder?, item: SpecialtyDetail1?) {
        // Rows with no holder or item are left untouched.
        if (null == helper || null == item) return
        helper.addOnClickListener(R.id.rlSpecial)
        helper.setText(R.id.tvName, item.name ?: "")
        helper.setText(R.id.tnIntro, item.introShort ?: "")
        val tvTag1: TextView = helper.getView(R.id.tvTag1)
        val tvTag2: TextView = helper.getView(R.id.tvTag2)
        val tvTag3: TextView = helper.getView(R.id.tvTag3)
        // A null tag list counts as zero tags.
        val tagCount: Int = item.levelNameList?.size ?: 0
        if (tagCount == 0) {
            // INVISIBLE rather than GONE keeps the space of the hidden tags in the layout.
            tvTag1.visibility = View.INVISIBLE
            tvTag2.visibility = View.INVISIBLE
            tvTag3.visibility = View.INVISIBLE
        } else when (tagCount) {
            1 -> {
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.INVISIBLE
                tvTag3.visibility = View.INVISIBLE
                tvTag1.text = item.levelNameList?.get(0)
            }
            // For two names A and B, tag 1 shows A, tag 2 shows B, and tag 3 is hidden.
            2 -> {
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.VISIBLE
                tvTag3.visibility = View.INVISIBLE
                tvTag1.text = item.levelNameList?.get(0)
                tvTag2.text = item.levelNameList?.get(1)
            }
            else -> {
                // With three or more names, only the first three are shown and any extras are
                // dropped.
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.VISIBLE
                tvTag3.visibility = View.VISIBLE
                tvTag1.text = item.levelNameList?.get(0)
                tvTag2.text = item.levelNameList?.get(1)
                tvTag3.text = item.levelNameList?.get(2)
            }
        }
        GlideUtils.loadRadiusImage(
            mContext,
            item.specialtyCover,
            helper.getView<ImageView>(R.id.ivCover)
        )
    }
}
