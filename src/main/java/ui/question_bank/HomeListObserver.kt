/*
 * Pushes each new home list into the fragment's adapter and, when the list is empty, asks the
 * fragment to show its empty view.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

// 首页列表观察者
internal class HomeListObserver(private val fragment: QuestionBankFragment) :
    (List<QuestionBankHomeListInfo>) -> Unit {

    override fun invoke(p1: List<QuestionBankHomeListInfo>) {
        updateList(p1)
    }


    private fun updateList(list: List<QuestionBankHomeListInfo>) {
        fragment.adapter?.setNewData(list)
        if (list.isEmpty()) {
            fragment.setEmptyView()
        }
    }
}
