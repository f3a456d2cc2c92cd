/*
 * Appends one fixed HomeListInfo to any mutable list it is applied to.
 */
package ui.native_home

import model.HomeListInfo

internal class AddHomeInfoAction(private val info: HomeListInfo) : ((MutableList<HomeListInfo>) -> Unit) {
    override fun invoke(list: MutableList<HomeListInfo>) {
        list.add(info)
    }
}
