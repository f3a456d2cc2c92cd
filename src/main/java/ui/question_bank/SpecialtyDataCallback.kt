/*
 * A callback that stores the received specialty list on the fragment and replaces any earlier
 * list, even with null.
 */
package ui.question_bank

import model.SpecialtyData

internal class SpecialtyDataCallback(private val fragment: QuestionBankFragment) :
    (List<SpecialtyData>?) -> Unit {
    override fun invoke(list: List<SpecialtyData>?) {
        setSpecialtyDatas(list)
    }

    fun setSpecialtyDatas(list: List<SpecialtyData>?) {
        fragment.specialtyDatas = list
    }
}
