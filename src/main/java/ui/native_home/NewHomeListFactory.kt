package ui.native_home

import model.HomeListInfo

/**
 * Supplies a new, empty mutable list on every call.
 */
internal data object NewHomeListFactory : (() -> MutableList<HomeListInfo>) {
    override fun invoke(): MutableList<HomeListInfo> = mutableListOf()
}
