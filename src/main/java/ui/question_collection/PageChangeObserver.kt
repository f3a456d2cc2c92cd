/*
 * Observer on the page number: each reported page triggers getCollectionList with the activity's
 * current question and project types. The page itself is read again inside getCollectionList from
 * pageLiveData.
 */
package ui.question_collection

class PageChangeObserver(private val activity: QuestionCollectionActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onPageChanged(value)
    }

    private fun onPageChanged(pageNumber: Int) {
        activity.mViewModel.getCollectionList(
            activity.questionType,
            activity.projectType,
            LoadSuccessReference(activity),
            LoadFailReference(activity)
        )
    }
}
