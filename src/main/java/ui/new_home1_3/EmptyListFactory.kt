/*
 * Returns a new empty ArrayList of list entries on each invocation.
 */
package ui.new_home1_3

import model.NewHomeListInfo

internal object EmptyListFactory : () -> List<NewHomeListInfo> {
    override fun invoke(): List<NewHomeListInfo> = arrayListOf()
}
