/*
 * Removes, from the list that setValueProperty hands in, the row at the position captured when
 * that row was long-pressed.
 */
package ui.question_collection

import model.QuestionCollectionDetail

class RemoveCollectionItemAction(private val successCallback: DeleteSuccessCallback) : (
    MutableList<QuestionCollectionDetail>) -> Unit {
    override fun invoke(value: MutableList<QuestionCollectionDetail>) {
        removeItem(value)
    }

    private fun removeItem(value: MutableList<QuestionCollectionDetail>) {
        val position = successCallback.confirmAction.itemPress.position
        value.removeAt(position)
    }
}
