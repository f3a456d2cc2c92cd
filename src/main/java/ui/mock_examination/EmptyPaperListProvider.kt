/*
 * Supplies a new, empty, mutable list of papers on each call.
 */
package ui.mock_examination

import model.PaperDetail

object EmptyPaperListProvider : () -> MutableList<PaperDetail> {
    override fun invoke(): MutableList<PaperDetail> {
        return arrayListOf()
    }
}
