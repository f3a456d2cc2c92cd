/*
 * Forwards a banner tap to the adapter's bannerItemClickFun with the tapped item's jumpUrl and
 * jumpType; nothing happens while that function is null.
 */
package ui.new_home1_3

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.NewHomeListInfo

class BannerItemClickListener(val holder: BaseViewHolder, val adapter:NewHomeAdapter1_3, val info:NewHomeListInfo):XBanner.OnItemClickListener{
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
     
        adapter.bannerItemClickFun?.run {
            // Each banner model must be a non-null BannerBean or this cast throws; after it, a
            // missing URL becomes an empty string and a missing type becomes 0.
            model as BannerBean

            invoke(
                    model?.jumpUrl?:"",
                    model?.jumpType?:0)
        }
    }
}
