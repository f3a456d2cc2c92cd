/*
 * Binds each school record to a grid item: its title, up to three level tags and a rounded cover
 * image. A tap on the card is forwarded as a child click.
 */
package ui.schoole_special_list.school

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.SchoolDetail
import util.GlideUtils

class SchoolAdapter(data: List<SchoolDetail>) : BaseQuickAdapter<SchoolDetail, BaseViewHolder>(R.layout.school_list_item, data) {

    override fun convert(helper: BaseViewHolder?, item: SchoolDetail?) {
        // A null item or holder skips binding entirely, so a recycled view keeps showing its
        // previous record.
        item?.let {
            helper?.run {

                // Registering cvSchool lets the fragment's onItemChildClickListener receive taps
                // on the whole card.
                addOnClickListener(R.id.cvSchool)
                setText(R.id.tvTitle, it.name)

                val titleList = it.levelNameList
                // A null tag list counts as empty. In this helper setGone(id, true) shows a view
                // and false hides it, so each branch shows as many tags as exist, up to three. For
                // example, five names show the first three and drop the last two.
                when (titleList?.size ?: 0) {
                    0 -> {
                        setGone(R.id.tvTag1, false)
                        setGone(R.id.tvTag2, false)
                        setGone(R.id.tvTag3, false)
                    }

                    1 -> {
                        setGone(R.id.tvTag1, true)
                        setGone(R.id.tvTag2, false)
                        setGone(R.id.tvTag3, false)

                        setText(R.id.tvTag1, titleList?.get(0))
                    }

                    2 -> {
                        setGone(R.id.tvTag1, true)
                        setGone(R.id.tvTag2, true)
                        setGone(R.id.tvTag3, false)
                        setText(R.id.tvTag1, titleList?.get(0))
                        setText(R.id.tvTag2, titleList?.get(1))
                    }

                    else -> {
                        setGone(R.id.tvTag1, true)
                        setGone(R.id.tvTag2, true)
                        setGone(R.id.tvTag3, true)
                        setText(R.id.tvTag1, titleList?.get(0))
                        setText(R.id.tvTag2, titleList?.get(1))
                        setText(R.id.tvTag3, titleList?.get(2))
                    }
                }

                val coverUrl = it.schoolCover
                GlideUtils.loadRadiusImage(mContext, coverUrl, getView(R.id.ivCover))
            }
        }
    }
}
