/*
 * Routes a tap on a banner page to the fragment's page-jump handling, using the jump target of the
 * tapped BannerBean.
 */
package ui.new_home2_3

import android.view.View
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.HomeResponse

class BannerItemClickListener(
    private val fragment: NewHomeFragment2_3,
    private val response: HomeResponse
) : XBanner.OnItemClickListener {

    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val bannerMiddleBean = model as BannerBean
        // A null jumpUrl becomes an empty string and a null jumpType becomes 0 before the fragment
        // picks the destination.
        fragment.dealJumpPage(
            bannerMiddleBean.jumpUrl ?: "",
            bannerMiddleBean.jumpType ?: 0
        )
    }
}
