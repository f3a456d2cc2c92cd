/*
 * Supplies page 1 as the first page, set while the activity sets up its views.
 */
package ui.question_collection

object InitialPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
