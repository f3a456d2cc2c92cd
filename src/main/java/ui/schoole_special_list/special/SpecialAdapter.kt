/*
 * Binds each specialty record to one list row: its name, short intro, up to three level tags and a
 * rounded cover image. It also registers the row container as a child-click target, so the
 * fragment's item-child listener receives taps on it.
 */
package ui.schoole_special_list.special

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SpecialtyDetail1
import util.GlideUtils

class SpecialAdapter(data: List<SpecialtyDetail1>) : BaseQuickAdapter<SpecialtyDetail1,BaseViewHolder>(R.layout.specialty_list_item,data) {
    override fun convert(helper: BaseViewHolder?, item: SpecialtyDetail1?) {
        helper?.let { holder ->
            item?.let {
                // Without this registration, SpecialFragment's setOnItemChildClickListener never
                // receives the R.id.rlSpecial tap that opens the item's page.
                holder.addOnClickListener(R.id.rlSpecial)
                // A null name or intro becomes an empty string, so a recycled row never keeps the
                // previous item's text.
                holder.setText(R.id.tvName,item.name?:"")
                holder.setText(R.id.tnIntro,item.introShort?:"")
                val tvTag1:TextView = holder.getView(R.id.tvTag1)
                val tvTag2:TextView = holder.getView(R.id.tvTag2)
                val tvTag3:TextView = holder.getView(R.id.tvTag3)
                // The tag count decides how many of the three tags show, and a null list counts as
                // 0. With five levels, for example, the else branch shows only the first three.
                // Every branch sets all three visibilities because rows are recycled. INVISIBLE
                // keeps the hidden tags' space in the layout.
                when(item.levelNameList?.size?:0){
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
                // mContext is the context held by BaseQuickAdapter.
                GlideUtils.loadRadiusImage(mContext,item.specialtyCover,holder.getView(R.id.ivCover))
            }
        }
    }
}
