/*
 * Produces a new empty mutable home list on each call.
 */
package ui.native_home

import model.HomeListInfo

internal object NewHomeListFactory : (() -> MutableList<HomeListInfo>) {
    override fun invoke(): MutableList<HomeListInfo> = mutableListOf()
}
