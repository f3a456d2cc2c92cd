/*
 * Forwards a banner click to the adapter's bannerItemClickFun, passing the jump URL and jump type
 * taken from the clicked BannerBean.
 */
package ui.home

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.HomeListInfo

/**
 * 首页 banner 点击适配器。
 *
 * 把 model 转成 BannerBean，并交给 adapter 的 banner 点击回调。
 */
internal class HomeBannerClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: HomeAdapter,
    private val info: HomeListInfo,
) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Clicks do nothing while the adapter has no callback set.
        adapter.bannerItemClickFun?.let { bannerItemClickFun ->
            val bannerMiddleBean = model as BannerBean
            // A missing jumpUrl becomes an empty string and a missing jumpType becomes 0.
            bannerItemClickFun(bannerMiddleBean.jumpUrl ?: "", bannerMiddleBean.jumpType ?: 0)
        }
    }
}
