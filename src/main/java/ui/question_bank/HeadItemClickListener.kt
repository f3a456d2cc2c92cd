/*
 * Handles taps on the discipline tabs. It records the tapped index and that tab's dictionary id on
 * the fragment, and clears every tab's selected flag. It then asks the view model to reload the
 * home page for that discipline.
 */
package ui.question_bank

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import model.QuestionBankHomeListInfo

 internal class HeadItemClickListener (private val context: Context, val adapter: QuestionBankAdapter, val list: List<QuestionBankHomeListInfo>, val fragment: QuestionBankFragment) : BaseQuickAdapter.OnItemClickListener {

     override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tabList = fragment.questionBankViewModel.tabListLiveData.value
        fragment.selectedPosition = position
        fragment.selectedDisciplineId = tabList?.get(position)?.dictionaryId
        if(!tabList.isNullOrEmpty()){
            for((i,_) in tabList.withIndex()){
                tabList[i].isSelected = false
            }
        }
        // A null model or specialty id is sent as 0, and the tapped position is passed along as
        // well.
        fragment.questionBankViewModel.getQuestionHomePageInfo(fragment.mModelId?:0,
            fragment.mSpecialtyId ?: 0, fragment.selectedDisciplineId,position)
    }
}
