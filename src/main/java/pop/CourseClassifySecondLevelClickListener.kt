/*
 * Handles a click in the second category column. The clicked row becomes the only selected one and
 * selectedB, and its sub list fills the third column. It reads selectedA, so it relies on the
 * first-level listener having set it.
 */
package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.CourseSortCategories

internal class CourseClassifySecondLevelClickListener(private val pop: CourseClassifyPop, private val selectCallback: ((Int?, String) -> Unit)?) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int,
    ) {
        pop.selectedB = pop.bListData[position] as CourseSortCategories
        pop.bListData.forEach {
            (it as CourseSortCategories).selected = false
        }
        (pop.bListData[position] as CourseSortCategories).selected = true
        pop.bClassAdapter?.notifyDataSetChanged()

        pop.cListData.clear()
        pop.cListData.addAll((pop.bListData[position] as CourseSortCategories).sub ?: mutableListOf())
        pop.cClassAdapter?.setNewData(pop.cListData)

        //跳过3级分类
        if (pop.selectedB?.categoryId==pop.selectedA?.categoryId){
            selectCallback?.invoke(pop.selectedA?.categoryId ?: 0, pop.selectedA?.categoryName ?: "")
            pop.dismiss()
        }
    }
}
