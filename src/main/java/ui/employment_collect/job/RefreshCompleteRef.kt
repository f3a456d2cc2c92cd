/*
 * Callback that tells the fragment its refresh has finished.
 */
package ui.employment_collect.job

// 刷新完成回调
internal class RefreshCompleteRef(private val fragment: JobFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshComplete()
    }
}
