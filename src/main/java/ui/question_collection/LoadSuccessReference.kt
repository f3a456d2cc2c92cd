/*
 * Success callback for a list load, forwarding the completion flag to the activity's
 * loadDataSuccess.
 */
package ui.question_collection

class LoadSuccessReference(private val activity: QuestionCollectionActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onDataLoaded(value)
    }

    private fun onDataLoaded(isComplete: Boolean) {
        activity.loadDataSuccess(isComplete)
    }
}
