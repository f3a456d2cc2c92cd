/*
 * Calls the fragment's loadNoNetView each time it is invoked, serving as a () -> Unit callback.
 */
package ui.home

/**
 * 提供首页重试无网状态的方法引用目标。
 */
internal class HomeRetryNoNetFunctionRef(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadNoNetView()
    }

}
