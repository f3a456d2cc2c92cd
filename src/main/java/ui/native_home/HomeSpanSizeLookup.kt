package ui.native_home

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

internal class HomeSpanSizeLookup(
    private val adapter: NativeHomeAdapter,
) : BaseQuickAdapter.SpanSizeLookup {
    // Maps each item view type to the number of grid columns it spans
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
        // Unknown view types fall back to eight columns; four type-2 items together span eight.
        return when (adapter.getDefItemViewType(position)) {
            2 -> 2
            4 -> 4
            else -> 8
        }
    }
}
