/*
 * Computes the delete-selection count minus one, for example 3 becomes 2.
 */
package ui.download_manager

class DecrementDeleteNum(private val parent:DeleteItemAction) : () -> Int {
    override fun invoke(): Int = -1 + (parent.parent.activity.downloadViewModel.deleteNum.value ?: 0)
}
