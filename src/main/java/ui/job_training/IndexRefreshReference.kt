/*
 * Ends the activity's pull-to-refresh when invoked as a callback.
 */
package ui.job_training

/**
 * 首页刷新完成
 */
internal class IndexRefreshReference(private val activity: JobTrainingActivity) :
    () -> Unit {

    override fun invoke() {
        activity.refreshComplete()
    }
}
