/*
 * Returns a new, empty mutable list of home modules on each call.
 */
package ui.home

import model.HomeListInfo

internal object HomeEmptyListFactory : () -> MutableList<HomeListInfo> {
    override fun invoke(): MutableList<HomeListInfo> {
        return mutableListOf()
    }

}
