/*
 * Supplies page 1 after a filter change, so loading restarts from the first page.
 */
package ui.question_collection

object ResetPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
