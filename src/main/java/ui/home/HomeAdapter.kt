/*
 * Binds the home screen's mixed list of HomeListInfo rows in an eight-span grid, picking a layout
 * for each item type: 1 banner, 2 icon, 3 and 4 content, 5 title, and 6 and 7 layout-only rows.
 * The constructor registers the type-to-layout map, the icon cell width and the span sizes, and
 * convert then fills each recycled view from the item's fields. Banner taps leave through
 * bannerItemClickFun, and other taps go through child-click ids registered here and handled by
 * whoever sets the adapter's child-click listener.
 */
package ui.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.HomeListInfo
import util.DisplayUtils
import util.GlideUtils

class HomeAdapter(list: List<HomeListInfo>) : BaseMultiItemQuickAdapter<HomeListInfo, BaseViewHolder>(list) {
    /**
     * Pixel width given to each type-2 icon cell: a quarter of the screen width minus 10dp. For
     * example, a 1080px screen at 3x density gives (1080 − 30) / 4 = 262.
     */
    private var mItemSize: Int = 0
    /**
     * Receives a tapped banner's jump URL and jump type; while it is null, banner taps do nothing.
     */
    var bannerItemClickFun : ((String, Int) -> Unit) ? = null
    init {
        addItemType(1, R.layout.home_item_type_banner)
        addItemType(5, R.layout.home_item_type_title)
        addItemType(2, R.layout.home_item_icon)
        addItemType(3, R.layout.home_item_content_1)
        addItemType(4, R.layout.home_item_content_2)
        addItemType(6, R.layout.home_item_line)
        addItemType(7, R.layout.home_item_footer)
        mItemSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10f)) / 4
        // Spans out of the eight the owning GridLayoutManager must use: type 2 takes 2 so four
        // icons share a row, type 4 takes 4 so two cards share a row, and every other type fills
        // the row.
        setSpanSizeLookup { gridLayoutManager, position ->
            when(getDefItemViewType(position)) {
                2 -> 2
                4 -> 4
                else -> 8
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: HomeListInfo?) {
        if(helper != null && item != null) {
            when(item.getItemType()) {
                1 -> {
                    // A type-1 item without banner data leaves the banner view as it was when
                    // recycled.
                    item.headBanner?.let{
                        val banner = helper.getView<XBanner>(R.id.xbanner)
                        banner.setBannerData(it)
                        banner.loadImage { _, model, view, _ ->
                            GlideUtils.loadImage(mContext, (model as BannerBean).picUrl, view as ImageView)
                        }
                        banner.setOnItemClickListener { _, model, _, _ ->
                            val bean = model as BannerBean
                            // Missing jump fields reach the callback as an empty URL and type 0,
                            // never null.
                            bannerItemClickFun?.invoke(bean.jumpUrl ?: "", bean.jumpType ?: 0)
                        }
                    }
                }
                5 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    // The more button is only registered as a child-click target; the owner's
                    // listener decides what it does.
                    helper.addOnClickListener(R.id.flMore)
                }
                4 -> {
                    helper.addOnClickListener(R.id.schoolDetailLayout)
                    helper.setText(R.id.tvTitle, item.detailBean?.name)
                    helper.setText(R.id.tvLevel, "层次：${item.detailBean?.levelName}")
                    helper.setText(R.id.tvSchool, "报考院校：${item.detailBean?.schoolName}")
                    GlideUtils.loadWholeImage(mContext, item.detailBean?.specialtyCover, helper.getView(R.id.cv_cover))
                }
                3 -> {
                    helper.addOnClickListener(R.id.rlContent)
                    helper.setText(R.id.tvTitle, item.detailBean?.name)
                    helper.setText(R.id.tvDesc, item.detailBean?.intro)
                    GlideUtils.loadRadiusImage(mContext, item.detailBean?.specialtyCover, helper.getView(R.id.cv_cover))
                }
                2 -> {
                    val layoutParams = helper.itemView?.layoutParams
                    // Forces the cell to the precomputed quarter width so it matches the
                    // two-of-eight span set above.
                    layoutParams?.width = mItemSize
                    helper.setText(R.id.tv_title, item.minorIcon?.subject)
                    GlideUtils.loadImage(mContext, item.minorIcon?.picUrl, helper.getView(R.id.iv_cover))
                    helper.addOnClickListener(R.id.minorIconLayout)
                }
            }
        }
    }

}
