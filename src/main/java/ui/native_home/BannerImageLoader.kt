/*
 * Loads each banner slide's picture: XBanner hands over the model and view for a position, and the
 * model's picUrl goes to GlideUtils.loadRadiusImage with that view.
 */
package ui.native_home

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner

import model.BannerBean
import model.HomeListInfo

import util.GlideUtils

internal class BannerImageLoader(
    private val holder: BaseViewHolder,
    private val adapter: NativeHomeAdapter,
    private val info: HomeListInfo,
) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Throws if the model isn't a BannerBean or the view isn't a non-null ImageView.
        val bannerMiddleBean = model as BannerBean
        GlideUtils.loadRadiusImage(view!!.context, bannerMiddleBean.picUrl, view as ImageView)
    }
}
