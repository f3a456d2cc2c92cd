/*
 * Empties the given mutable string list in place when invoked.
 */
package ui.employment_search

object ClearHistoryAction:(MutableList<String>)->Unit{
    override fun invoke(items: MutableList<String>) {
        items.clear()
    }
}
