/*
 * Forwards each new discipline list to the fragment's head adapter via setNewData; nothing happens
 * if that adapter is null.
 */
package ui.question_bank

import model.DisciplineList

// 头部列表观察者
internal class HeadListObserver(private val fragment: QuestionBankFragment) :
    (List<DisciplineList>) -> Unit {

    override fun invoke(p1: List<DisciplineList>) {
        updateHeadList(p1)
    }


    private fun updateHeadList(list: List<DisciplineList>) {
        fragment.headAdapter?.setNewData(list)
    }
}
