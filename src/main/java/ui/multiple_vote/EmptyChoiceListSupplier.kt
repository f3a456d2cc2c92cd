package ui.multiple_vote

import model.ChoiceVoList

object EmptyChoiceListSupplier : () -> List<ChoiceVoList> {

    /**
     * Returns a fresh list each call, so callers never share one instance.
     */
    override fun invoke(): List<ChoiceVoList> = ArrayList()
}
