/*
 * Renders the preferred-course list as four item types in a two-column grid: a banner carousel,
 * category titles, course cards and a footer. Course cards take one column and a fixed width, and
 * every other type spans both columns. Clicks are passed outward in two ways. Banner clicks go
 * through bannerItemClickFun, and title and card clicks go through child-click ids that the
 * activity handles.
 */
package ui.excellent_course

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import com.stx.xhb.androidx.XBanner

import model.BannerBean
import model.ExcellentCourseListInfo

import util.DisplayUtils
import util.GlideUtils

class ExcellentCourseAdapter(list: MutableList<ExcellentCourseListInfo>) :
    BaseMultiItemQuickAdapter<ExcellentCourseListInfo, BaseViewHolder>(list) {

    // 一个item的宽度
    private var itemSize = 0

    // 跳转方式
    var bannerItemClickFun: ((value: String, type: Int) -> Unit)? = null

    /**
     * The type numbers must match the currType values that the view model assigns. itemSize splits
     * the screen width, minus 43dp of spacing, into two. For example, with a 1080px width and 43dp
     * equal to 129px, each card is (1080−129)/2 = 475px wide.
     */
    init {
        addItemType(1, R.layout.home_item_type_banner) //banner
        addItemType(2, R.layout.excellent_course_item_type_title) // 名称
        addItemType(3, R.layout.home_item_recommend_course) // 课程
        addItemType(4, R.layout.home_item_type_footer) // 页脚

        // 计算宽度
        itemSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(43f)) / 2

        // 标题和中间Banner 两个占满，一个占一半
        this.setSpanSizeLookup { _, position ->
            if (getDefItemViewType(position) == 3) {
                // Only course cards share a row; banners, titles and the footer take the full span
                // of 2.
                1
            } else {
                2
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: ExcellentCourseListInfo?) {
        // Null holders or items are skipped, so nothing is bound for them.
        if (helper == null || item == null) return

        when (item.itemType) {
            // banner
            1 -> {
                // A banner item with no headBanner leaves the carousel unbound.
                val bannerData = item.headBanner
                bannerData?.let {

                    // 更新数据
                    val xBanner = helper.getView<XBanner>(R.id.xbanner)
                    xBanner.setBannerData(bannerData)

                    // 加载图片
                    xBanner.loadImage { _, model, view, _ ->
                        val bannerData = (model as BannerBean)
                        GlideUtils.loadRadiusImage(mContext, bannerData.picUrl, (view as ImageView))
                    }

                    // 点击事件
                    xBanner.setOnItemClickListener { _, bean, _, _ ->
                        bannerItemClickFun?.invoke((bean as BannerBean).jumpUrl ?: "", (bean).jumpType ?: 0)
                    }
                }
            }
            // title
            2 -> {
                // 全部课程
                helper.addOnClickListener(R.id.tvMore)
                helper.setText(R.id.tvTitle, item.title)
            }
            // recommend course
            3 -> {
                helper.addOnClickListener(R.id.cvRecommendCourse)
                helper.itemView.apply {
                    // The card's width is forced to itemSize so that the two columns come out
                    // equal.
                    layoutParams.width = itemSize
                }.apply {
                    helper.setText(R.id.tvCourseName, item.course?.courseName)
                        .setText(R.id.tvCourseIntroduce, item.course?.intro)
                        .setText(R.id.tvLookTimes, if (item.course?.browseNum == null) "0" else "${item.course?.browseNum}")
                        .setText(
                            R.id.tvMoney,
                            if (item.course?.price == 0f) "￥ 免费" else "￥ ${item.course?.price}"
                        )

                    // 封面
                    GlideUtils.loadRadiusImage(
                        mContext,
                        item.course?.courseCover,
                        helper.getView<ImageView>(R.id.ivCover),
                        10f
                    )

                    // Type 2 gets the video label, and every other type, null included, gets the
                    // live label.
                    when (item.course?.type) {
                        // 视频
                        2 -> {
                            helper.setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
                        }
                        // 直播
                        else -> {
                            helper.setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
                        }
                    }
                }
            }
        }
    }
}
