/*
 * Makes the tapped ModelAndLevelDatail the only selected entry of mList and redraws through the
 * clicked adapter. It then hands that entry to the callback and closes the popup.
 */
package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.ModelAndLevelDatail

class SchoolSortPopItemClickListener(private val schoolSortPop: SchoolSortPop,
                                     private val callback: ((Any) -> Unit)?) :
        BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, v: View, position: Int) {
        schoolSortPop.let {
            for (element in it.mList) {
                // Every element must be a ModelAndLevelDatail; any other type throws
                // ClassCastException partway through the loop.
                val data = element as ModelAndLevelDatail
                data.isSelected = false
            }
            (it.mList[position] as ModelAndLevelDatail).isSelected = true
            adapter.notifyDataSetChanged()
            callback?.invoke(it.mList[position])
            it.dismiss()
        }
    }
}
