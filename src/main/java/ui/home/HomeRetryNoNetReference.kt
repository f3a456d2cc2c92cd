/*
 * A () -> Unit callback that calls the fragment's loadNoNetView on every invoke.
 */
package ui.home

/**
 * 重新触发首页无网络占位展示。
 */
internal class HomeRetryNoNetReference(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadNoNetView()
    }

}
