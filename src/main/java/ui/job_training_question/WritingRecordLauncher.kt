/*
 * Opens WritingRecordActivity and passes the activity's projectType under PROJECT_TYPE.
 */
package ui.job_training_question

import android.content.Intent
import contants.Constants
import ui.writing_record.WritingRecordActivity

internal class WritingRecordLauncher(private val activity:JobTrainingQuestionActivity):
    () -> Unit {
    override fun invoke() {
        activity.apply {
            startActivity(Intent(this, WritingRecordActivity::class.java).apply {
                // The labelled this reaches the launcher's activity, because inside the Intent's
                // apply block this refers to the Intent.
                putExtra(
                    Constants.Key.PROJECT_TYPE,
                    this@WritingRecordLauncher.activity.projectType
                )
            })
        }
    }

}
