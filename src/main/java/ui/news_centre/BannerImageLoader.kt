/*
 * Loads each banner slide's image into the slide view with GlideUtils' rounded-corner loader, as
 * an XBanner adapter.
 */
package ui.news_centre

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.NewCentreInfo
import util.GlideUtils

/**
 * 轮播图片适配器
 */
class BannerImageLoader(private val holder: BaseViewHolder,
                        private val adapter: NewsCentreAdapter,
                        private val info: NewCentreInfo) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?,
                            model: Any?,
                            view: View?,
                            position: Int) {
        // The slide view must be a non-null ImageView and the model a BannerBean, or this line
        // throws.
        GlideUtils.loadRadiusImage(view!!.context,
                (model as BannerBean).picUrl, view as ImageView)
    }
}
