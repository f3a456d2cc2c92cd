package pop

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Filter grid of three columns: a group title (type 1) fills the row, options (type 2) take one
 * column each.
 */
internal class PostSearchSpanSizeLookup(private val adapter: PostSearchAdapter) : BaseQuickAdapter.SpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int =
        if (adapter.getDefItemViewType(position) == 1) 3 else 1
}
