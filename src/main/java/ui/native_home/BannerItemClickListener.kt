/*
 * Forwards a banner tap to the adapter's bannerItemClickFun callback, passing the tapped
 * BannerBean's jump URL and jump type.
 */
package ui.native_home

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner

import model.BannerBean
import model.HomeListInfo

internal class BannerItemClickListener(
    private val holder: BaseViewHolder,
    private val adapter: NativeHomeAdapter,
    private val info: HomeListInfo,
) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Nothing happens when the adapter has no callback set; a missing URL becomes an empty
        // string and a missing type becomes 0.
        adapter.bannerItemClickFun?.invoke(
            (model as BannerBean).jumpUrl ?: "",
            model.jumpType ?: 0
        )
    }
}
