/*
 * A callback that calls finishRequest on the activity it holds whenever it is invoked.
 */
package ui.job_training_question

internal class FinishRequestFunction(private val activity: JobTrainingQuestionActivity):
    () -> Unit {
    override fun invoke() {
        activity.finishRequest()
    }
}
