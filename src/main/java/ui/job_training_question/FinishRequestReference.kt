/*
 * A function object that calls finishRequest on the held activity each time it runs.
 */
package ui.job_training_question

internal class FinishRequestReference(private val activity:JobTrainingQuestionActivity):
    () -> Unit {
    override fun invoke() {
        activity.finishRequest()
    }
}
