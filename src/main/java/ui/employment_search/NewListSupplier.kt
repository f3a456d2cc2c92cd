/*
 * Returns a fresh empty mutable string list on each call.
 */
package ui.employment_search

object NewListSupplier:()->MutableList<String>{
    override fun invoke(): MutableList<String> {
        return mutableListOf()
    }
}
