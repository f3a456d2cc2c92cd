/*
 * Binds each specialty to a list row: its name, short intro, up to three level tags and a rounded
 * cover image. Clicks on the rlSpecial child are registered per row, so they reach the adapter's
 * OnItemChildClickListener. SchoolMajorActivity supplies that listener as SpecialtyClickListener.
 */
package ui.school_major

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SpecialtyDetail1
import util.GlideUtils

class SchoolMajorAdapter(data: List<SpecialtyDetail1>) :
    BaseQuickAdapter<SpecialtyDetail1, BaseViewHolder>(
        R.layout.school_major_list_item, data
    ) {

    override fun convert(helper: BaseViewHolder?, item: SpecialtyDetail1?) {
        // A null holder or item leaves the row unbound.
        helper?.run {
            item?.run {
                // Registers the child for the adapter's child-click callback; without it
                // SpecialtyClickListener never fires for this row.
                addOnClickListener(R.id.rlSpecial)
                setText(R.id.tvName, item.name ?: "")
                setText(R.id.tnIntro, item.introShort ?: "")
                val tvTag1 = getView<TextView>(R.id.tvTag1)
                val tvTag2 = getView<TextView>(R.id.tvTag2)
                val tvTag3 = getView<TextView>(R.id.tvTag3)
                // Follows the same tag rule as the school header, but hidden tags are INVISIBLE,
                // not GONE, so they keep their space and every row has the same layout whatever
                // its tag count. A null list hides all three.
                var size = item.levelNameList?.size ?: 0
                when (size) {
                    0 -> {
                        tvTag1.visibility = View.INVISIBLE
                        tvTag2.visibility = View.INVISIBLE
                        tvTag3.visibility = View.INVISIBLE
                    }
                    1 -> {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.INVISIBLE
                        tvTag3.visibility = View.INVISIBLE
                        tvTag1.text = item.levelNameList?.get(0)
                    }
                    2 -> {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag3.visibility = View.INVISIBLE
                        tvTag1.text = item.levelNameList?.get(0)
                        tvTag2.text = item.levelNameList?.get(1)
                    }
                    else -> {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag3.visibility = View.VISIBLE
                        tvTag1.text = item.levelNameList?.get(0)
                        tvTag2.text = item.levelNameList?.get(1)
                        tvTag3.text = item.levelNameList?.get(2)
                    }
                }
                GlideUtils.loadRadiusImage(
                    mContext, item.specialtyCover, getView(R.id.ivCover)
                )
            }
        }
    }

}
