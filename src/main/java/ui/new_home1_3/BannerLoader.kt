/*
 * Supplies each banner page's picture by treating the model as a BannerBean and loading its picUrl
 * into the page view with rounded corners through GlideUtils.
 */
package ui.new_home1_3

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.NewHomeListInfo
import util.GlideUtils

class BannerLoader(val holder: BaseViewHolder, val adapter:NewHomeAdapter1_3,val info:NewHomeListInfo):XBanner.XBannerAdapter{
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        var bannerBean = model as BannerBean
        // The page view must be a non-null ImageView, or the !! and the cast throw.
        GlideUtils.loadRadiusImage(view!!.context,bannerBean.picUrl,view as ImageView)
    }
    
}
