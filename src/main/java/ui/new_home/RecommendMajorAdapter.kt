/*
 * Shows each banner entry in the list as a row whose cover image comes from the entry's picUrl.
 */
package ui.new_home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.BannerBean
import util.GlideUtils

/**
 * @Description 推荐专业列表适配器
 */
class RecommendMajorAdapter(list: List<BannerBean>) : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.home_item_recommend_major,list) {
    override fun convert(helper: BaseViewHolder?, item: BannerBean?) {
        helper?.apply {
            // The adapter's mContext is the load context, and a null item hands a null URL to
            // GlideUtils.loadRadiusImage.
            GlideUtils.loadRadiusImage(mContext, item?.picUrl, getView<ImageView>(R.id.iv_cover))
        }
    }
}
