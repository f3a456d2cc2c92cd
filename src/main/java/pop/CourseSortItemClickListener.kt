/*
 * Handles a tap on a sort option. It clears the selected flag on every option, sets it on the
 * tapped one, redraws the list, passes that option to the callback, and then closes the popup.
 */
package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.CourseSortFiled

class CourseSortItemClickListener(
    private val pop: CourseSortPop,
    private val callback: ((CourseSortFiled?) -> Unit)?
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // Every entry in mList must be a CourseSortFiled, or the cast throws.
        for (item in pop.mList) {
            (item as CourseSortFiled).selected = false
        }
        (pop.mList[position] as CourseSortFiled).selected = true
        adapter.notifyDataSetChanged()
        callback?.invoke(pop.mList[position])
        pop.dismiss()
    }
}
