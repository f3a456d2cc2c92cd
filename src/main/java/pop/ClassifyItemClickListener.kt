/*
 * Handles a tap on a category row. It makes that row the only selected entry in cListData, redraws
 * the list, reports one category's id and name to the optional callback, and then closes the
 * popup.
 */
package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.CourseSortCategories

class ClassifyItemClickListener(
    private val pop: CourseClassifyPop,
    private val callback: ((Int, String) -> Unit)?
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // Every entry in cListData must be a CourseSortCategories, or these casts throw
        // ClassCastException.
        pop.selectedC = pop.cListData[position] as CourseSortCategories
        for (data in pop.cListData) {
            (data as CourseSortCategories).selected = false
        }
        (pop.cListData[position] as CourseSortCategories).selected = true
        pop.cClassAdapter?.notifyDataSetChanged()

        // When both selections share a category id, report selectedB instead of selectedC
        val isSame = pop.selectedC?.categoryId == pop.selectedB?.categoryId
        // Two null category ids also compare equal, so selectedB is reported in that case too.
        val targetCb = if (isSame) pop.selectedB else pop.selectedC
        // If no category is available, the callback still fires, with id 0.
        callback?.invoke(targetCb?.categoryId ?: 0, targetCb?.categoryName ?: "")
        pop.dismiss()
    }
}
