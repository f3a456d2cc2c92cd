/*
 * Gives items of view type 0 a single grid span and items of every other type two spans.
 */
package ui.home_more

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class SpanSizeProvider(
    private val adapter: HomeMoreAdapter
) : BaseQuickAdapter.SpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
        return if (adapter.getDefItemViewType(position) == 0) 1 else 2
    }

}
