/*
 * Replaces the target list's contents with the source list's elements.
 */
package ui.employment_search

class ListResetAction(val source:List<String>):(MutableList<String>)->Unit{
    override fun invoke(items: MutableList<String>) {
        items.clear()
        items.addAll(source)
    }
}
