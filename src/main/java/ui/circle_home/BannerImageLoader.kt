/*
 * Binds each XBanner page by loading its BannerBean's picUrl into the page view with rounded
 * corners, through GlideUtils.loadRadiusImage.
 */
package ui.circle_home

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import util.GlideUtils

internal class BannerImageLoader(private val context: Context) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // The banner must be fed BannerBean models and ImageView pages, because either cast throws
        // otherwise.
        val item = model as BannerBean
        GlideUtils.loadRadiusImage(context, item.picUrl, view as ImageView)
    }

}
