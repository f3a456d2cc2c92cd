/*
 * Replaces the contents of the given mutable choice list, in place, with the choices held by
 * voteData.
 */
package ui.multiple_vote

import model.ChoiceVoList
import model.VoteDataList

class ChoiceListRefresher(private val voteData: VoteDataList) : (MutableList<ChoiceVoList>) -> Unit {
    override fun invoke(list: MutableList<ChoiceVoList>) {
        refreshChoices(list)
    }

    private fun refreshChoices(list: MutableList<ChoiceVoList>) {
        list.clear()
        // A null choiceFlowVoList leaves the list empty instead of failing.
        list.addAll(voteData.choiceFlowVoList ?: mutableListOf())
    }
}
