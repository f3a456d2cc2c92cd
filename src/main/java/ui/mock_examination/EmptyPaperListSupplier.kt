/*
 * Each call returns a new, empty mutable ArrayList of PaperDetail items.
 */
package ui.mock_examination

import model.PaperDetail

class EmptyPaperListSupplier : (() -> MutableList<PaperDetail>) {
    override fun invoke(): MutableList<PaperDetail> {
        return ArrayList()
    }
}
