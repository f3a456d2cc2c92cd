/*
 * Failure callback for a list load, forwarding the message to the activity's loadDataFail.
 */
package ui.question_collection

class LoadFailReference(private val activity: QuestionCollectionActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        onDataError(value)
    }

    private fun onDataError(message: String) {
        activity.loadDataFail(message)
    }
}
