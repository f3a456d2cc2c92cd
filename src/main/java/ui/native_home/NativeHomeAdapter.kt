/*
 * Binds each HomeListInfo row to one of seven layouts chosen by its item type, using the same
 * numbers the view model writes to currType. The constructor registers the type-to-layout map,
 * computes a fixed width for icon cells and installs a span lookup for the grid. convert then
 * fills the views for each type and registers the child views whose clicks NativeHomeActivity
 * handles by id. Banner rows hand image loading and clicks to helper objects that are given this
 * adapter.
 */
package ui.native_home

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import com.stx.xhb.androidx.XBanner

import model.HomeListInfo

import util.DisplayUtils
import util.GlideUtils

class NativeHomeAdapter(list: MutableList<HomeListInfo>) :
    BaseMultiItemQuickAdapter<HomeListInfo, BaseViewHolder>(list) {

    /**
     * Icon cell width in pixels is a quarter of the screen width minus 10dp; for example, a 1080px
     * screen at 3x density gives (1080 - 30) / 4 = 262.
     */
    private var mItemSize = 0

    /**
     * Set by the activity so banner taps reach its jump handling with a url and a jump type.
     */
    var bannerItemClickFun: ((String, Int) -> Unit)? = null

    init {
        // item type -> layout
        addItemType(1, R.layout.home_item_type_banner)
        addItemType(5, R.layout.home_item_type_title)
        addItemType(2, R.layout.home_item_icon)
        addItemType(3, R.layout.home_item_content_1)
        addItemType(4, R.layout.home_item_content_2)
        addItemType(6, R.layout.home_item_line)
        addItemType(7, R.layout.home_item_footer)

        mItemSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10f)) / 4
        setSpanSizeLookup(HomeSpanSizeLookup(this))
    }

    override fun convert(helper: BaseViewHolder?, item: HomeListInfo?) {
        helper?.run {
            item?.run {
                // Types 6 and 7 fall into the empty else branch and get no binding.
                when (this.itemType) {
                    1 -> {
                        item.headBanner?.run {
                            with(helper.getView<XBanner>(R.id.xbanner)) {
                                this.setBannerData(this@run)
                                this.loadImage(BannerImageLoader(helper, this@NativeHomeAdapter, item))
                                this.setOnItemClickListener(BannerItemClickListener(helper, this@NativeHomeAdapter, item))
                            }
                        }
                    }
                    2 -> {
                        // Forces the quarter-width from init onto each icon cell.
                        helper.itemView?.layoutParams?.width = mItemSize
                        helper.setText(R.id.tv_title, item.minorIcon?.subject)
                        GlideUtils.loadImage(mContext, item.minorIcon?.picUrl, helper.getView(R.id.iv_cover))
                        helper.addOnClickListener(R.id.minorIconLayout)
                    }
                    3 -> {
                        // These child view ids must match the ones NativeHomeActivity checks in
                        // its child click listener.
                        helper.addOnClickListener(R.id.rlContent)
                        helper.setText(R.id.tvTitle, item.detailBean?.name)
                        helper.setText(R.id.tvDesc, item.detailBean?.intro)
                        GlideUtils.loadRadiusImage(mContext, item.detailBean?.specialtyCover, helper.getView(R.id.cv_cover))
                    }
                    4 -> {
                        helper.addOnClickListener(R.id.schoolDetailLayout)
                        helper.setText(R.id.tvTitle, item.detailBean?.name)
                        helper.setText(R.id.tvLevel, "层次：${item.detailBean?.levelName}")
                        helper.setText(R.id.tvSchool, "报考院校：${item.detailBean?.schoolName}")
                        GlideUtils.loadWholeImage(mContext, item.detailBean?.specialtyCover, helper.getView(R.id.cv_cover))
                    }
                    5 -> {
                        helper.setText(R.id.tvTitle, item.title)
                        helper.addOnClickListener(R.id.flMore)
                    }
                    else -> {}
                }
            }
        }
    }
}
