/*
 * Handles a click in the first of three category columns of CourseClassifyPop. It makes the row
 * the only selected one and stores it as selectedA, fills the second column with its sub list and
 * empties the third. Picking the row named "全部" ends the selection at once.
 */
package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.CourseSortCategories

internal class CourseClassifyFirstLevelClickListener(private val pop: CourseClassifyPop, private val selectCallback: ((Int?, String) -> Unit)?) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, clickedView: View, position: Int,
    ) {
        pop.selectedA = pop.aListData[position] as CourseSortCategories
        pop.aListData.forEach {
            (it as CourseSortCategories).selected = false
        }
        pop.aListData[position].selected = true
        pop.aClassAdapter?.notifyDataSetChanged()
        pop.bListData.clear()
        // A null sub list gives an empty second column instead of a crash.
        pop.bListData.addAll(pop.aListData[position].sub ?: mutableListOf())
        pop.bClassAdapter?.setNewData(pop.bListData)

        //3间数据
        pop.cListData.clear()
        pop.cClassAdapter?.notifyDataSetChanged()
        // The callback gets categoryId, or 0 if null, and categoryName, or an empty string if
        // null, then the pop closes.
        if (pop.selectedA?.categoryName=="全部"){
            selectCallback?.invoke(pop.selectedA?.categoryId ?: 0, pop.selectedA?.categoryName ?: "")
            pop.dismiss()
        }
    }
}
