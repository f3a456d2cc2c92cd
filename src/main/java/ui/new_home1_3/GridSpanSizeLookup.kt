/*
 * Sets how many grid spans each item takes from its view type: types 5 and 10 take 4 spans, half
 * of the 8 given to every other type.
 */
package ui.new_home1_3

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(val adapter:NewHomeAdapter1_3) : com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup{
    override fun getSpanSize(p0: GridLayoutManager?, p1: Int): Int {
        var itemViewType = adapter.getDefItemViewType(p1)
        // 类型 5 和 10 占半行
        return when(itemViewType){
            5,
            10 -> 4
            else -> 8
        }
    }
}
