/*
 * Handles a tap on a level item. For each head that is selected and has a non-empty level list, it
 * clears the selection of that head's levels and selects the tapped one. It then resets the level
 * adapter with those levels and posts a keyword for that head and level.
 */
package ui.home_more

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.HomeMoreHeadResponse
import model.SchoolInfo
import model.SearchKeyWord

class HomeMoreHeadClickListener(
    private val headList: List<HomeMoreHeadResponse>,
    private val dataList: List<SchoolInfo>,
    private val activity: HomeMoreActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        headList.forEach { head ->
            head.levels?.takeIf { head.isSelected && it.isNotEmpty() }?.let {
                it.forEach { item -> item.isSelected = false }
                // position indexes the selected head's level list, so it must lie within that
                // list's bounds.
                it[position].isSelected = true
                activity.headLevelAdapter?.setNewData(it)
                activity.mViewModel.keyWordsLiveData.setValue {
                    SearchKeyWord(head.id, it[position].id, head.isRow)
                }
            }
        }
    }

}
