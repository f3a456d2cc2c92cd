/*
 * Copies head statistics into the activity's total, accuracy and wrong-count text views, and skips
 * any view that is null.
 */
package ui.job_training_question

import model.QuestionBankHomeHeadInfo

internal class HeadInfoObserver(private val activity: JobTrainingQuestionActivity):
    (QuestionBankHomeHeadInfo) -> Unit {
    override fun invoke(headInfo: QuestionBankHomeHeadInfo) {
        headInfo.apply {
            // A null count shows as 0, and a null accuracy_2 shows as "0%".
            activity.tvTotalNum?.text = "${this.totalNum ?: 0}"
            activity.tvAccuracy?.text = this.accuracy_2 ?: "0%"
            activity.tvWrongNum?.text = "${this.wrongNum ?: 0}"
        }
    }

}
