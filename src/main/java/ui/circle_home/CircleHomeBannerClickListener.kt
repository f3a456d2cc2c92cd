/*
 * Handles a tap on a banner page by passing the tapped BannerBean's jump target to the fragment's
 * dealJumpPage.
 */
package ui.circle_home

import com.stx.xhb.androidx.XBanner
import android.view.View
import model.BannerBean
import model.HomeResponse

/**
 * Banner点击跳转事件
 */
internal class CircleHomeBannerClickListener(
    private val fragment: CircleHomeFragment,
    private val response: HomeResponse
) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val item = model as BannerBean
        // A null url becomes an empty string and a null type becomes 0 before the jump.
        fragment.dealJumpPage(item.jumpUrl ?: "", item.jumpType ?: 0)
    }

}
