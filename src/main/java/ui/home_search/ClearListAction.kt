/*
 * Empties the given string list in place when invoked as a function.
 */
package ui.home_search

internal object ClearListAction : (MutableList<String>) -> Unit {
    override fun invoke(it: MutableList<String>) {
        it.clear()
    }
}
