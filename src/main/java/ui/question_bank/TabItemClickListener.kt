/*
 * Handles a tap on a discipline tab: it stores the position and dictionaryId on the fragment,
 * clears every tab's selected flag and reloads the home page.
 */
package ui.question_bank

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class TabItemClickListener(private val fragment: QuestionBankFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        val tabList = fragment.mViewModel.tabListLiveData.value
        fragment.selectedPosition = position
        fragment.selectedDisciplineId = tabList?.get(position)?.dictionaryId
        tabList?.let {
            if (it.isNotEmpty()) {
                it.forEach { tab ->
                    tab.isSelected = false
                }
            }
        }

        // The success handler marks the tab at this position as selected again. If the tab list
        // was null, the discipline id is null and the request takes the no-discipline path.
        fragment.mViewModel.getQuestionHomePageInfo(
            fragment.mModelId ?: 0,
            fragment.mSpecialtyId ?: 0,
            fragment.selectedDisciplineId, position
        )
    }
}
