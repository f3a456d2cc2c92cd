/*
 * Renders each XBanner page by loading the page's BannerBean picUrl into the page view as a
 * rounded image through GlideUtils.
 */
package ui.new_home2_3

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import util.GlideUtils

class BannerImageLoader(private val context: Context) : XBanner.XBannerAdapter {

    override fun loadBanner(
        banner: XBanner?,
        model: Any?,
        view: View?,
        position: Int
    ) {
        // The casts throw unless the banner data holds BannerBean items and every page view is an
        // ImageView.
        val bannerMiddleBean = model as BannerBean
        GlideUtils.loadRadiusImage(context, bannerMiddleBean.picUrl, view!! as ImageView)
    }
}
