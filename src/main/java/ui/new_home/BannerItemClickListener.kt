/*
 * Handles a tap on an XBanner item by reading the clicked BannerBean's jump url and type and
 * handing them to the fragment's page-jump handling.
 */
package ui.new_home

import android.view.View
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.HomeResponse

class BannerItemClickListener(
    private val fragment: NewHomeFragment,
    private val response: HomeResponse
) : XBanner.OnItemClickListener {

    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // A null model or one that is not a BannerBean fails this cast with an exception.
        model as BannerBean
        val bannerBean = model

        val jumpUrl = bannerBean.jumpUrl?:""
        val jumpType = bannerBean.jumpType?:0

        fragment.dealJumpPage(jumpUrl, jumpType)
    }
}
