package ui.question_bank

import kotlin.jvm.internal.Ref
import model.QuestionBankHomeListInfo

class FourthListRefAdder(private val ref: Ref.ObjectRef<QuestionBankHomeListInfo>) {
    operator fun invoke(it: MutableList<QuestionBankHomeListInfo>) {
        // Reads ref.element at call time, so later reassignments of the ref apply.
        it.add(ref.element)
    }
}
