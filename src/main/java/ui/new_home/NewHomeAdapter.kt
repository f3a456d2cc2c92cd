/*
 * Binds a home-screen feed of NewHomeListInfo entries to eleven view types, where each entry's
 * itemType picks both the layout registered in init and the branch of convert that fills it. A
 * span lookup gives icon cells 2 spans, free and recommended course cards 4 and every other type
 * 8, so in an eight-span grid four icons or two cards share a row. Types 4, 8 and 9 host a nested
 * horizontal list whose adapter is built on a holder's first bind and only refreshed with
 * setNewData afterwards. Taps leave the adapter either through four nullable callback properties
 * or through child view ids registered with addOnClickListener for the owner's item-child
 * listener. Types 7 and 11 have no branch in convert and show their layouts as inflated.
 */
package ui.new_home

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import com.stx.xhb.androidx.XBanner
import model.BannerBean
import model.NewHomeListInfo
import util.DisplayUtils
import util.GlideUtils
import util.HomeSortItemDecoration

class NewHomeAdapter(
    list: List<NewHomeListInfo>
) : BaseMultiItemQuickAdapter<NewHomeListInfo, BaseViewHolder>(list) {
    /**
     * Pixel width forced onto each icon cell: screen width minus 10dp, split four ways with
     * integer division; e.g. a 1080px screen with dp2px(10f) returning 30 gives (1080 - 30) / 4 =
     * 262.
     */
    private var fourSpanSize = 0
    /**
     * Pixel width forced onto free and recommended course cards; e.g. 1080px with dp2px(43f)
     * returning 129 gives 951 / 2 = 475, the half pixel dropped.
     */
    private var twoSpanSize = 0
    /**
     * Receives the tapped banner's jumpUrl and jumpType, with "" and 0 in place of nulls; taps do
     * nothing while it is null.
     */
    var bannerItemClickFun: ((String, Int) -> Unit)? = null
    /**
     * Receives jumpUrl and jumpType of an entry tapped in the type-4 nested list, with the same ""
     * and 0 defaults.
     */
    var specialtyItemClickFun: ((String, Int) -> Unit)? = null
    /**
     * Receives the url of an entry tapped in the type-8 nested list.
     */
    var hotNewsJumpFun: ((String) -> Unit)? = null
    /**
     * Receives the url of the post tapped in the type-9 nested list.
     */
    var postJumpFun: ((String) -> Unit)? = null

    /**
     * Types 4, 8 and 9 share the same rv_list layout and differ only in the nested adapter that
     * convert attaches to it.
     */
    init {
        // 是banner
        addItemType(1, R.layout.home_item_type_banner)
        // 是图标四个
        addItemType(2, R.layout.home_item_icon)
        // 是标题
        addItemType(3, R.layout.home_item_type_title_new)
        // 是专业课列表
        addItemType(4, R.layout.home_item_type_list)
        // 公开课
        addItemType(5, R.layout.home_item_free_course)
        // 直播课
        addItemType(6, R.layout.home_item_live_course)
        // 分割线
        addItemType(7, R.layout.home_item_line)
        // 是热点新闻列表
        addItemType(8, R.layout.home_item_type_list)
        // 是推荐岗位列表
        addItemType(9, R.layout.home_item_type_list)
        // 推荐课程
        addItemType(10, R.layout.home_item_recommend_course)
        // 是尾部
        addItemType(11, R.layout.home_item_type_footer)
        // Both widths are computed once here, so a later change in screen width is not picked up
        // by existing adapters.
        fourSpanSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10f)) / 4
        twoSpanSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(43f)) / 2

        setSpanSizeLookup(object : BaseQuickAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, i: Int): Int {
                // Span is chosen from the item type at position i, not from the layout.
                return when (getDefItemViewType(i)) {
                    2 -> 2
                    5,
                    10 -> 4
                    else -> 8
                }
            }
        })
    }

    /**
     * A null holder or item leaves the row as it was.
     */
    override fun convert(helper: BaseViewHolder?, item: NewHomeListInfo?) {
        if (helper == null || item == null)
            return
        when (item.itemType) {
            1 -> {
                val mBanners: List<BannerBean>? = item.headBanner
                // With no banner list the XBanner keeps whatever data it showed on its previous
                // bind.
                if (mBanners == null) return
                val xBanner: XBanner = helper.getView(R.id.xbanner)
                xBanner.setBannerData(mBanners)
                // Each model handed back is an element of mBanners, so the cast to BannerBean
                // matches what setBannerData received.
                xBanner.loadImage { banner, model, view, i ->
                    model as BannerBean
                    GlideUtils.loadRadiusImage(mContext, model.picUrl, view as ImageView)
                }
                // Re-registered on every bind, replacing the previous listener; the callback is
                // checked before the model is read.
                xBanner.setOnItemClickListener { banner, model, view, position ->
                    bannerItemClickFun?.let {
                        model as BannerBean
                        val jumpUrl = model.jumpUrl ?: ""
                        val jumpType = model.jumpType ?: 0
                        it(jumpUrl, jumpType)
                    }
                }
            }
            2 -> {
                // 设置每一项的宽度
                helper.itemView.run {
                    // Width is set directly on the item's layout params, overriding the width the
                    // grid span would give.
                    layoutParams.width = fourSpanSize
                }
                // Only the first minorIcon entry is shown; a null or empty list passes null text
                // and a null image url.
                helper.setText(R.id.tv_title, item.minorIcon?.firstOrNull()?.subject)
                GlideUtils.loadImage(mContext, item.minorIcon?.firstOrNull()?.picUrl, helper.getView(R.id.iv_cover))
                // Taps reach the owner's item-child click listener with this row's position.
                helper.addOnClickListener(R.id.minorIconLayout)
            }
            3 -> {
                val ivPic = helper.getView<ImageView>(R.id.ivPic)
                // titleIcon is used as a drawable resource id.
                ivPic.setImageResource(item.titleIcon)
                helper.addOnClickListener(R.id.tvMore)
            }
            4 -> {
                val recyclerView: RecyclerView = helper.getView(R.id.rv_list)

                // Reusing the attached adapter avoids adding another HomeSortItemDecoration and
                // listener on each rebind, which would stack the spacing.
                if (recyclerView.adapter != null && recyclerView.adapter is RecommendMajorAdapter) {
                    val adapter = recyclerView.adapter as RecommendMajorAdapter
                    adapter.setNewData(item.recommendMajor)
                } else {
                    // On a holder's first bind recommendMajor must be non-null, or the !! throws.
                    val adapter = RecommendMajorAdapter(item.recommendMajor!!)
                    val space_11 = DisplayUtils.dp2px(11f)
                    val space_16 = DisplayUtils.dp2px(16f)
                    val spaceEnd = DisplayUtils.dp2px(16f)
                    recyclerView.addItemDecoration(HomeSortItemDecoration(space_11, space_16, spaceEnd))
                    recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>, view: View?, position: Int
                        ) {
                            // The tapped entry is read before the callback is checked, with "" and
                            // 0 standing in for a null jumpUrl or jumpType.
                            val list = adapter.data as MutableList<BannerBean>
                            val jumpUrl = list[position].jumpUrl ?: ""
                            val jumpType = list[position].jumpType ?: 0
                            specialtyItemClickFun?.let {
                                it(jumpUrl, jumpType)
                            }
                        }
                    }
                    // Attaching here makes recyclerView.adapter non-null, so later binds of this
                    // holder take the reuse branch above.
                    adapter.bindToRecyclerView(recyclerView)
                }
            }
            5 -> {
                helper.addOnClickListener(R.id.clFreeCourse)
                // 设置每一项的宽度
                helper.itemView.run {
                    layoutParams.width = twoSpanSize
                }
                helper.setText(R.id.tvCourseName, item.freeCourse?.courseName)
                GlideUtils.loadRadiusImage(mContext, item.freeCourse?.courseCover, helper.getView(R.id.ivCover))
                // A type of 2 gets the blue "录播" badge; any other value, null included, gets the
                // yellow "直播" badge.
                val type = item.freeCourse?.type
                if (type != null && type == 2) {
                    helper.setBackgroundRes(R.id.rlCourseType, R.drawable.corner_blue)
                    helper.setText(R.id.tvType, "录播")
                } else {
                    helper.setBackgroundRes(R.id.rlCourseType, R.drawable.corner_yellow)
                    helper.setText(R.id.tvType, "直播")
                }
            }
            6 -> {
                helper.addOnClickListener(R.id.llLiveCourse)
                helper.setText(R.id.tvCourseName, item.liveCourse?.courseName)
                helper.setText(R.id.tvCourseIntroduction, item.liveCourse?.intro)
                // A null browseNum shows as "0".
                helper.setText(R.id.tvLookTimes, (item.liveCourse?.browseNum ?: 0).toString())
                // Only a price equal to 0f counts as free; any other value, e.g. 9.9f, shows as "￥
                // 9.9".
                val money = if (item.liveCourse?.price == 0f) {
                    "￥ 免费"
                } else {
                    "￥ ${item.liveCourse?.price}"
                }
                helper.setText(R.id.tvMoney, money)
                // In this holder setGone(id, true) makes the view visible, so isLive of 1 shows
                // the status text and live image, and any other value, null included, hides both.
                when (item.liveCourse?.isLive) {
                    1 -> {
                        helper.setGone(R.id.tvStatus, true)
                        helper.setGone(R.id.ivLive, true)
                        // The live indicator drawable is loaded through Glide rather than set as a
                        // plain resource.
                        GlideUtils.loadDrawable(mContext, R.drawable.view_living, helper.getView<ImageView>(R.id.ivLive))
                    }
                    else -> {
                        helper.setGone(R.id.tvStatus, false)
                        helper.setGone(R.id.ivLive, false)
                    }
                }
                GlideUtils.loadImage(mContext, item.liveCourse?.courseCover, helper.getView<ImageView>(R.id.ivCover))
            }
            8 -> {
                val recyclerView: RecyclerView = helper.getView(R.id.rv_list)
                // Same create-once, refresh-later pattern as type 4, with HotNewsAdapter.
                if (recyclerView.adapter != null && recyclerView.adapter is HotNewsAdapter) {
                    val adapter = recyclerView.adapter as HotNewsAdapter
                    adapter.setNewData(item.hotNews)
                } else {
                    // On a holder's first bind hotNews must be non-null, or the !! throws.
                    val adapter = HotNewsAdapter(item.hotNews!!)
                    val space_11 = DisplayUtils.dp2px(11f)
                    val space_16 = DisplayUtils.dp2px(16f)
                    val spaceEnd = DisplayUtils.dp2px(16f)
                    recyclerView.addItemDecoration(HomeSortItemDecoration(space_11, space_16, spaceEnd))
                    recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
                        ) {
                            // The callback is checked first, so no lookup happens while it is
                            // unset.
                            hotNewsJumpFun?.let {
                                // The url is looked up in the nested adapter's current data. A
                                // missing entry yields "".
                                val url: String = (adapter as? HotNewsAdapter)?.getItem(position)?.url ?: ""
                                it(url)
                            }
                        }
                    }
                    adapter.bindToRecyclerView(recyclerView)
                }
            }
            9 -> {
                val recyclerView: RecyclerView = helper.getView(R.id.rv_list)
                if (recyclerView.adapter != null && recyclerView.adapter is PostAdapter) {
                    val adapter = recyclerView.adapter as PostAdapter
                    // The single recommendPost is wrapped as a one-element list; a null post on a
                    // rebind empties the nested list.
                    adapter.setNewData(listOfNotNull(item.recommendPost))
                } else {
                    // On a holder's first bind recommendPost must be non-null, and the nested list
                    // then holds exactly that one post.
                    val adapter = PostAdapter(listOf(item.recommendPost!!))
                    val space_11 = DisplayUtils.dp2px(11f)
                    val space_16 = DisplayUtils.dp2px(16f)
                    val spaceEnd = DisplayUtils.dp2px(16f)
                    recyclerView.addItemDecoration(HomeSortItemDecoration(space_11, space_16, spaceEnd))
                    recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
                        ) {
                            // As with hot news, nothing is looked up while postJumpFun is null.
                            postJumpFun?.let {
                                // The url is that of the post in the nested adapter's current
                                // data. A missing post yields "".
                                val url: String = (adapter as? PostAdapter)?.getItem(position)?.url ?: ""
                                it(url)
                            }
                        }
                    }
                    adapter.bindToRecyclerView(recyclerView)
                }
            }
            10 -> {
                // Taps on the recommended course card reach the owner's item-child click listener
                // with this row's position.
                helper.addOnClickListener(R.id.cvRecommendCourse)
                // 设置每一项的宽度
                helper.itemView.run {
                    // Same forced width as free course cards, so both card types line up in a row.
                    layoutParams.width = twoSpanSize
                }
                helper.setText(R.id.tvCourseName, item.recommendCourse?.courseName)
                helper.setText(R.id.tvCourseIntroduce, item.recommendCourse?.intro)
                // A null browseNum shows as "0".
                helper.setText(R.id.tvLookTimes, (item.recommendCourse?.browseNum ?: 0).toString())
                // Only a price equal to 0f is labelled free, as in the live course branch.
                val money = if (item.recommendCourse?.price == 0f) {
                    "￥ 免费"
                } else {
                    "￥ ${item.recommendCourse?.price}"
                }

                helper.setText(R.id.tvMoney, money)
                GlideUtils.loadRadiusImage(mContext, item.recommendCourse?.courseCover, helper.getView(R.id.ivCover))
                // Badge choice matches the free course branch: 2 is blue "录播", anything else, null
                // included, is yellow "直播".
                val type = item.recommendCourse?.type
                if (type != null && type == 2) {
                    helper.setBackgroundRes(R.id.rlCourseType, R.drawable.corner_blue)
                    helper.setText(R.id.tvType, "录播")
                } else {
                    helper.setBackgroundRes(R.id.rlCourseType, R.drawable.corner_yellow)
                    helper.setText(R.id.tvType, "直播")
                }
            }
        }

    }

}
