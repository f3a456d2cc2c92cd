/*
 * Invoked with a mutable string list, removes every element in place.
 */
package ui.employment_search

object ClearResultsAction:(MutableList<String>)->Unit{
    override fun invoke(items: MutableList<String>) {
        items.clear()
    }
}
