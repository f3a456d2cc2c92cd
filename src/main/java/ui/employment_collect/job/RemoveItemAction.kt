/*
 * Removes the first entry equal to the given item and leaves the list unchanged when no entry
 * matches.
 */
package ui.employment_collect.job

import model.CollectJobListInfo

/**
 * 根据Item删除
 */
class RemoveItemAction(
    private val item: CollectJobListInfo
) : Function1<MutableList<CollectJobListInfo>, Unit> {
    override fun invoke(list: MutableList<CollectJobListInfo>) {
        list.remove(item)
    }
}
