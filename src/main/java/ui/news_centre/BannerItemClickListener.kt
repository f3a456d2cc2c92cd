/*
 * Forwards a banner slide click to the adapter's bannerItemClickFun with the slide's jump URL and
 * jump type.
 */
package ui.news_centre

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.NewCentreInfo

/**
 * 轮播项目点击事件
 */
class BannerItemClickListener(private val holder: BaseViewHolder,
                              private val adapter: NewsCentreAdapter,
                              private val info: NewCentreInfo) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Nothing happens if bannerItemClickFun is unset; a missing URL becomes "" and a missing
        // type 0.
        adapter.bannerItemClickFun?.invoke((model as BannerBean).jumpUrl ?: "",
                model.jumpType ?: 0)
    }
}
