/*
 * Renders the second-level grid from one flat list that mixes title rows (type 0) and clickable
 * job cells (type 1), each with its own layout.
 */
package ui.post_select

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.JobClassify

class BClassifyAdapter(mDataList: List<JobClassify>)
    : BaseMultiItemQuickAdapter<JobClassify, BaseViewHolder>(mDataList) {

    init {
        addItemType(0, R.layout.post_select_class_b_item_title)
        addItemType(1, R.layout.post_select_class_b_item_content)
        // With this lookup, titles fill both columns of the two-column grid and job cells take one
        // column each.
        setSpanSizeLookup(ClassifySpanSizeLookup(this))
    }

    override fun convert(helper: BaseViewHolder, item: JobClassify) {
        when (item.itemType) {
            0 -> {
                helper.setText(R.id.tvTitle, item.title ?: "")
            }
            1 -> {
                helper.setText(R.id.tvContent, item.content?.name ?: "")
                helper.addOnClickListener(R.id.flContent)
            }
        }
    }
}
