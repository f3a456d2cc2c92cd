/*
 * Applies a type picked in the popup by storing its questionType on the activity (0 when null) and
 * resetting the page to 1 under the new filter.
 */
package ui.question_collection

import model.QuestionType

class QuestionTypeSelectListener(private val activity: QuestionCollectionActivity) : (QuestionType) -> Unit {
    override fun invoke(value: QuestionType) {
        onTypeSelected(value)
    }

    private fun onTypeSelected(ques: QuestionType) {
        activity.questionType = ques.questionType ?: 0
        activity.mViewModel.pageLiveData.setValue(ResetPageProvider)
    }
}
