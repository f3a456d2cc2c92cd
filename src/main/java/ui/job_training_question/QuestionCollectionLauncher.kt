/*
 * Opens QuestionCollectionActivity and passes the activity's projectType under PROJECT_TYPE.
 */
package ui.job_training_question

import android.content.Intent
import contants.Constants
import ui.question_collection.QuestionCollectionActivity

internal class QuestionCollectionLauncher(private val activity:JobTrainingQuestionActivity):
    () -> Unit {
    override fun invoke() {
        activity.apply {
            startActivity(Intent(this, QuestionCollectionActivity::class.java).apply {
                // Inside the Intent's apply block, this is the Intent, so the labelled this
                // reaches the launcher's activity directly.
                putExtra(
                    Constants.Key.PROJECT_TYPE,
                    this@QuestionCollectionLauncher.activity.projectType
                )
            })
        }
    }
}
