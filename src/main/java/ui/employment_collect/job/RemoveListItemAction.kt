/*
 * Removes the row at the long-pressed position, reached through the owner chain, from the list
 * handed in by setValueProperty.
 */
package ui.employment_collect.job

import model.CollectJobListInfo

internal class RemoveListItemAction(val owner: DeleteRefreshAction): (MutableList<CollectJobListInfo>) -> Unit {
    override fun invoke(data: MutableList<CollectJobListInfo>) {
        with(data) {
            removeAt(owner.owner.owner.position)
        }
    }
}
