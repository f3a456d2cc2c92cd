/*
 * Handles XBanner item taps by reading the tapped banner's jump target and handing it to the
 * fragment's jump handling.
 */
package ui.new_home2_1

import android.view.View
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.HomeResponse

class BannerItemClickListener(private val fragment: NewHomeFragment2_1,
                         private val response: HomeResponse): XBanner.OnItemClickListener{
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // The model must be a BannerBean; a null jump URL becomes an empty string and a null jump
        // type becomes 0.
        val bannerMiddleBean = model as BannerBean
        val url = bannerMiddleBean.jumpUrl?:""
        val type = bannerMiddleBean.jumpType ?: 0
        fragment.dealJumpPage(url,type)
    }

}
