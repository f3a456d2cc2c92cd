/*
 * A function object that empties, in place, whichever mutable list of home items it is given.
 */
package ui.new_home1_3

import model.NewHomeListInfo

internal object ClearListLambda : (MutableList<NewHomeListInfo>) -> Unit {
    override fun invoke(p1: MutableList<NewHomeListInfo>) {
        clearList(p1)
    }

    private fun clearList(items: MutableList<NewHomeListInfo>) {
        items.clear()
    }
}
