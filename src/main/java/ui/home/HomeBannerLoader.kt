/*
 * Fills each banner page by loading the BannerBean's picUrl into the page view through
 * GlideUtils.loadRadiusImage.
 */
package ui.home

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.HomeListInfo
import util.GlideUtils

/**
 * 首页 banner 图片加载适配器。
 */
internal class HomeBannerLoader(
    private val viewHolder: BaseViewHolder,
    private val adapter: HomeAdapter,
    private val info: HomeListInfo,
) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val bannerMiddleBean = model as BannerBean
        // The page view must be a non-null ImageView, because the loader needs both its context
        // and the view itself.
        GlideUtils.loadRadiusImage(
            view!!.context,
            bannerMiddleBean.picUrl,
            view as ImageView
        )
    }
}
