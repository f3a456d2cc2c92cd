/*
 * Callback that starts the fragment's getLocation each time it is invoked.
 */
package ui.new_home2_1

/**
 * 获取位置动作
 */
internal class GetLocationAction(private val fragment: NewHomeFragment2_1) : () -> Unit {

    override fun invoke() {
        fragment.getLocation()
    }
}
