/*
 * Loads each XBanner item's picture by passing the item's picUrl and its view to
 * GlideUtils.loadRadiusImage.
 */
package ui.new_home

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import util.GlideUtils

/**
 * banner图片加载
 */
class BannerImageLoader(
    private val context: Context
) : XBanner.XBannerAdapter {

    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // The model must be a BannerBean and the view an ImageView; a null or any other type fails
        // its cast with an exception.
        model as BannerBean
        GlideUtils.loadRadiusImage(context, model.picUrl, view as ImageView)
    }
}
