/*
 * Gives job cells (view type 1) one column and every other view type two, so in the two-column
 * grid each title fills a whole row.
 */
package ui.post_select

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 自定义spanSize：内容项占1列，其余项占2列
 */
internal class ClassifySpanSizeLookup(private val adapter: BClassifyAdapter) : BaseQuickAdapter.SpanSizeLookup {

    override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
        var spanSize = 2
        when (adapter.getDefItemViewType(position)) {
            1 -> spanSize = 1
        }
        return spanSize
    }

}
