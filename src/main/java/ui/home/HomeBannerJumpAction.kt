/*
 * Adapts the banner's (url, type) callback to HomeFragment.dealJumpPage and passes both values
 * through unchanged.
 */
package ui.home

import model.HomeListInfo

/**
 * Banner 跳转回调，交给 Fragment 的统一跳转入口。
 */
internal class HomeBannerJumpAction(
    private val items: List<HomeListInfo>,
    private val fragment: HomeFragment,
) : (String, Int) -> Unit {
    override fun invoke(jumpUrl: String, jumpType: Int) {
        fragment.dealJumpPage(jumpUrl, jumpType)
    }

}
