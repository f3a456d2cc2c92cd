/*
 * Removes the entry at a fixed position; a position outside the list makes removeAt throw
 * IndexOutOfBoundsException.
 */
package ui.employment_collect.job

import model.CollectJobListInfo

/**
 * 根据索引删除
 */
class RemoveAtIndexAction(
    private val position: Int
) : Function1<MutableList<CollectJobListInfo>, Unit> {
    override fun invoke(list: MutableList<CollectJobListInfo>) {
        list.removeAt(position)
    }
}
