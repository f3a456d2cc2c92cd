/*
 * Handles a tap on a head title. It clears every head's selection, selects the tapped head and
 * republishes the head list. It then selects the first of that head's levels, shows those levels
 * in the level adapter and posts a search keyword for the head and level.
 */
package ui.home_more

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.HomeMoreHeadResponse
import model.SchoolInfo
import model.SearchKeyWord

class HeadTitleClickListener(
    private val headList: MutableList<HomeMoreHeadResponse>,
    private val dataList: List<SchoolInfo>,
    private val activity: HomeMoreActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        headList.forEach {
            it.isSelected = false
        }
        headList[position].isSelected = true
        activity.mViewModel.headLiveData.setValue {
            headList
        }
        val levels = headList[position]?.levels
        // Stays 0 when the head has no levels or its first level's id is null. HeadQueryConfigurer
        // uses null in the same case.
        var levelId: Int = 0
        if (!levels.isNullOrEmpty()) {
            levels.forEach {
                it.isSelected = false
            }
            levels[0].isSelected = true
            levelId = levels[0].id ?: 0
        }
        activity.headLevelAdapter?.setNewData(levels)
        activity.mViewModel.keyWordsLiveData.setValue {
            SearchKeyWord(headList[position].id, levelId, headList[position].isRow)
        }
    }

}
