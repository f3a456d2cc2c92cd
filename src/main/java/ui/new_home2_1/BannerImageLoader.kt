/*
 * When XBanner binds a slide, loads that banner's picture into it through GlideUtils'
 * rounded-image loading.
 */
package ui.new_home2_1

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import util.GlideUtils

class BannerImageLoader(private val context: Context) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Assumes the banner's data entries are BannerBean and each slide view is an ImageView;
        // anything else throws ClassCastException.
        val bannerMiddleBean = model as BannerBean
        GlideUtils.loadRadiusImage(context, bannerMiddleBean.picUrl, view as ImageView)
    }
}
