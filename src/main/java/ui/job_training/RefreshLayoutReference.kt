/*
 * Ends the activity's pull-to-refresh once a pulled reload finishes.
 */
package ui.job_training

/**
 * 首页刷新完成
 */
internal class RefreshLayoutReference(private val activity: JobTrainingActivity) :
    () -> Unit {

    override fun invoke() {
        activity.refreshComplete()
    }
}
