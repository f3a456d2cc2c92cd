package ui.course_pay_suc

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

// Course items take one column of the grid, every other item spans the full width
internal class PaySucSpanSizeLookup(internal val adapter: CoursePaySucAdapter) : BaseQuickAdapter.SpanSizeLookup {
  override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
    val itemViewType = adapter.getDefItemViewType(position)
    return when (itemViewType) {
      // Span counts assume the 2-column grid set in CoursePaySucActivity.
      3 -> 1
      else -> 2
    }
  }
}
