/*
 * Shows each search hit as a row with the job's name and its allname text. The row container is
 * registered as the child-click target.
 */
package ui.post_select

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.JobCateTree

class SearchAdapter(data: List<JobCateTree>)
    : BaseQuickAdapter<JobCateTree, BaseViewHolder>(R.layout.post_select_search_item, data) {

    override fun convert(helper: BaseViewHolder?, item: JobCateTree?) {
        helper?.run {
            item?.run {
                addOnClickListener(R.id.llContent)
                setText(R.id.tvName, this.name)
                setText(R.id.tvCate, this.allname)
            }
        }
    }
}
