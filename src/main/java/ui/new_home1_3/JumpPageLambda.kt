/*
 * Adapts a callback taking a jump url and a jump type so that both go, unchanged, to the
 * fragment's dealJumpPage.
 */
package ui.new_home1_3

import model.NewHomeListInfo

internal class JumpPageLambda(
    private val items: List<NewHomeListInfo>,
    private val fragment: NewHomeFragment1_3
) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        jumpPage(p1, p2)
    }

    private fun jumpPage(jumpUrl: String, jumpType: Int) {
        fragment.dealJumpPage(jumpUrl, jumpType)
    }
}
