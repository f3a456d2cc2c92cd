/*
 * Empties any mutable home list it is applied to.
 */
package ui.native_home

import model.HomeListInfo

internal object ClearHomeListAction : ((MutableList<HomeListInfo>) -> Unit) {
    override fun invoke(list: MutableList<HomeListInfo>) {
        list.clear()
    }
}
