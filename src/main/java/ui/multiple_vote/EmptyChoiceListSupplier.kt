/*
 * Supplies a new empty mutable list of choices on each call.
 */
package ui.multiple_vote

import model.ChoiceVoList

object EmptyChoiceListSupplier : () -> MutableList<ChoiceVoList> {

    override fun invoke(): MutableList<ChoiceVoList> = ArrayList()
}
