/*
 * Replaces the target list's contents with the fixed list captured at construction.
 */
package ui.home_search

internal class ReplaceListAction(private val items: List<String>) : (MutableList<String>) -> Unit {
    override fun invoke(it: MutableList<String>) {
        it.clear()
        it.addAll(items)
    }
}
