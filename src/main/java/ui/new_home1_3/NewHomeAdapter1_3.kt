/*
 * Binds a mixed home feed in a RecyclerView, picking a layout per item type number and filling
 * each row from the matching field of NewHomeListInfo. Banner, minor icon, school and major rows
 * host nested horizontal lists. The first bind builds the inner adapter over one of this adapter's
 * shared mutable lists, and later binds reuse it, swapping that list's contents and reporting a
 * removal followed by an insertion. Click handling is delegated to listener objects built from the
 * holder, this adapter and the item, while the nullable function fields hold the callbacks set
 * from outside.
 */
package ui.new_home1_3

import android.graphics.Color
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer

import model.BannerBean
import model.NewHomeListInfo
import model.TopSchool
import model.TopSpecialty

import util.DateUtil
import util.DisplayUtils
import util.GlideUtils
import util.HomeSortItemDecoration
import util.extended.formatStringColor

/**
 * The constructor list is the feed itself, and each entry's itemType must be one of the numbers
 * registered in init to get a layout.
 */
class NewHomeAdapter1_3(list:MutableList<NewHomeListInfo>):BaseMultiItemQuickAdapter<NewHomeListInfo, BaseViewHolder>(list) {

    /**
     * This same list object is handed to RecommendSchoolAdapter on first bind and is then mutated
     * in place, so the inner list only updates through the notify calls in notifySchoolData.
     */
    val mSchools = mutableListOf<TopSchool>()
    /**
     * Backs RecommendMajorAdapter in the same way and is refreshed by notifySpecialData.
     */
    val mSpecialty = mutableListOf<TopSpecialty>()
    /**
     * Backs KingKongAdapter in the same way and is refreshed by notifyMinorIcon.
     */
    val mMinorIcon = mutableListOf<BannerBean>()

    /**
     * Pixel width for half-width cards, set once in init from the screen width at construction.
     */
    private var twoSpanSize = 0
    /**
     * The callback fields stay null until assigned by the owner of this adapter.
     */
    var bannerItemClickFun:((String,Int)->Unit)? = null
    var minorIconItemClickFun:((String,Int)->Unit)? = null//小图标点击
    var specialtyJumpFun:((String)->Unit)? = null //推荐专业跳转
    var schoolJumpFun:((Int)->Unit)? = null //推荐学校跳转

    /**
     * Maps each type number to a layout. Types 2, 12 and 4 all use the list layout, which is why
     * their branches all look up rv_list.
     */
    init {
        addItemType(1,R.layout.home_item_type_banner_1_3)
        addItemType(2,R.layout.home_item_type_list)
        addItemType(13,R.layout.home_item_type_live_pic)
        addItemType(12,R.layout.home_item_type_list)
        addItemType(3,R.layout.excellent_course_item_type_title)
        addItemType(5,R.layout.home_item_free_course)
        addItemType(6,R.layout.home_item_live_course_1_3)
        addItemType(7,R.layout.home_item_line_1_3)
        addItemType(8,R.layout.home_item_hot_news_1_3)
        addItemType(9,R.layout.home_item_recommend_post_1_3)
        addItemType(10,R.layout.home_item_recommend_course_1_3)
        addItemType(4,R.layout.home_item_type_list)
        addItemType(11,R.layout.home_item_type_footer)
        // Screen width minus a 43dp margin, halved with integer division. For example, on a 1080
        // px screen where dp2px(43f) gives 129, this is (1080 - 129) / 2 = 475.
        twoSpanSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(43f)) / 2
        // Span sizes per row come from GridSpanSizeLookup, which receives this adapter.
        setSpanSizeLookup(GridSpanSizeLookup(this))
    }

    /**
     * A null holder or item binds nothing. Types 11 and 7 have empty branches, so their layouts
     * show as inflated, and any unregistered type falls through without binding.
     */
    override fun convert(helper: BaseViewHolder?, item: NewHomeListInfo?) {
        helper?.apply {
            item?.apply {
                when (itemType) {
                    11 -> {//底部
                    }
                    1 -> {
                        //顶部banner
                        headBanner?.apply {
                            // An empty banner list skips the XBanner setup entirely.
                            if(this.isNotEmpty()){
                                val xbanner  = helper.getView<XBanner>(R.id.xbanner)
                                // Auto-play is turned on only when there is more than one image,
                                // so a single banner stays still.
                                xbanner.setAutoPlayAble(this.size > 1)
                                xbanner.setPageTransformer(Transformer.Default)
                                xbanner.setBannerData(this)
                                xbanner.loadImage(BannerLoader(helper,this@NewHomeAdapter1_3,item))
                                xbanner.setOnItemClickListener(BannerItemClickListener(helper,this@NewHomeAdapter1_3,item))
                            }
                        }
                    }
                    2 -> {
                        val rv  = helper.getView<RecyclerView>(R.id.rv_list)
                        // On a rebind the holder already carries the KingKongAdapter, so only the
                        // data is swapped. The item decoration is added only in the else branch,
                        // which keeps repeated binds from stacking extra spacing on the same
                        // RecyclerView.
                        if(rv.adapter != null && rv.adapter is KingKongAdapter){
                            val rvAdapter = rv.adapter as KingKongAdapter
                            notifyMinorIcon(rvAdapter,minorIcon)
                        }else{
                            mMinorIcon.clear()
                            // A null icon list becomes an empty one, so the inner adapter is still
                            // created and bound.
                            mMinorIcon.addAll(minorIcon ?: ArrayList())
                            val adapter = KingKongAdapter(mMinorIcon)
                            val verticalSpace = DisplayUtils.dp2px(28f)
                            val horizontalSpace = DisplayUtils.dp2px(16f)
                            val paddingSpace = DisplayUtils.dp2px(16f)
                            rv.addItemDecoration(HomeSortItemDecoration(verticalSpace,horizontalSpace,paddingSpace))
                            rv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                            adapter.setOnItemClickListener(MinorIconClickListener(helper,this@NewHomeAdapter1_3,item))
                            adapter.bindToRecyclerView(rv)
                        }
                    }
                    12 -> {//首页推荐学校列表
                        val rv  = helper.getView<RecyclerView>(R.id.rv_list)
                        // Rebinding reuses the existing RecommendSchoolAdapter. Otherwise it is
                        // created once with 11dp vertical spacing instead of the 28dp used for
                        // icons.
                        if(rv.adapter != null && rv.adapter is RecommendSchoolAdapter){
                            val rvAdapter = rv.adapter as RecommendSchoolAdapter
                            notifySchoolData(rvAdapter,recommendSchools)
                        }else{
                            mSchools.clear()
                            // A null school list leaves mSchools empty rather than failing.
                            mSchools.addAll(recommendSchools ?: ArrayList())
                            val adapter = RecommendSchoolAdapter(mSchools)
                            val verticalSpace = DisplayUtils.dp2px(11f)
                            val horizontalSpace = DisplayUtils.dp2px(16f)
                            val paddingSpace = DisplayUtils.dp2px(16f)
                            rv.addItemDecoration(HomeSortItemDecoration(verticalSpace,horizontalSpace,paddingSpace))
                            rv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                            adapter.setOnItemClickListener(SchoolClickListener(helper,this@NewHomeAdapter1_3,item))
                            adapter.bindToRecyclerView(rv)
                        }
                    }
                    4 -> {//首页推荐专业列表
                        val rv  = helper.getView<RecyclerView>(R.id.rv_list)
                        // This works the same as the school branch, but for majors through
                        // mSpecialty and RecommendMajorAdapter.
                        if(rv.adapter != null && rv.adapter is RecommendMajorAdapter){
                            val rvAdapter = rv.adapter as RecommendMajorAdapter
                            notifySpecialData(rvAdapter,recommendMajors)
                        }else{
                            mSpecialty.clear()
                            mSpecialty.addAll(recommendMajors ?: ArrayList())
                            val adapter = RecommendMajorAdapter(mSpecialty)
                            val verticalSpace = DisplayUtils.dp2px(11f)
                            val horizontalSpace = DisplayUtils.dp2px(16f)
                            val paddingSpace = DisplayUtils.dp2px(16f)
                            rv.addItemDecoration(HomeSortItemDecoration(verticalSpace,horizontalSpace,paddingSpace))
                            rv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                            adapter.setOnItemClickListener(SpecialtyClickListener(helper,this@NewHomeAdapter1_3,item))
                            adapter.bindToRecyclerView(rv)
                        }
                    }
                    5 -> {
                        helper.addOnClickListener(R.id.clFreeCourse)
                        // Forces the card to the precomputed half width instead of the width from
                        // its layout file. Type 10 does the same.
                        helper.itemView.layoutParams.width = twoSpanSize
                        helper.setText(R.id.tvCourseName,freeCourse?.courseName)
                        GlideUtils.loadRadiusImage(mContext,freeCourse?.courseCover,helper.getView(R.id.ivCover),10f)
                        // Type 2 gets the video label, and every other value, including a null
                        // course, gets the live label.
                        if(freeCourse?.type == 2){
                            helper.setBackgroundRes(R.id.ivCorner,R.drawable.label_video)
                        }else{
                            helper.setBackgroundRes(R.id.ivCorner,R.drawable.label_live)
                        }
                    }
                    3 -> {
                        helper.addOnClickListener(R.id.tvMore)
                        helper.setText(R.id.tvTitle,title)
                    }
                    6 -> {
                        helper.addOnClickListener(R.id.llLiveCourse)
                        helper.setText(R.id.tvCourseName,liveCourse?.courseName)
                        // A missing course or view count shows as 0.
                        helper.setText(R.id.tvLookTimes,(liveCourse?.browseNum ?: 0).toString())
                        var money = "￥ 免费"
                        // Only a price of exactly 0 keeps the free text. For example, a price of
                        // 9.9 shows "￥ 9.9".
                        if(liveCourse?.price != 0f ){
                            money = "￥ ${liveCourse?.price}"
                        }
                        helper.setText(R.id.tvMoney,money)

                        // When isLive is 1, the status text is fixed and ivLive is shown with the
                        // living drawable. Otherwise ivLive is hidden and the start time is shown
                        // if one is present.
                        if(liveCourse?.isLive == 1){
                            helper.setText(R.id.tvStatus,"正在直播")
                            helper.setGone(R.id.ivLive,true)
                            GlideUtils.loadDrawable(mContext,R.drawable.view_living, helper.getView(R.id.ivLive))
                        }else{
                            val startTimeFormat = liveCourse?.startTimeFormat ?: ""
                            val tvStatus = helper.getView<TextView>(R.id.tvStatus)
                            if(startTimeFormat.isNotEmpty()){
                                // The colour range 0 to 5 covers the five-character label before
                                // the time, so only that prefix is greyed.
                                tvStatus.text = "直播时间：$startTimeFormat".formatStringColor(Color.parseColor("#777777"),0,5)
                            }else{
                                helper.setText(R.id.tvStatus,"")
                            }
                            helper.setGone(R.id.ivLive,false)
                        }
                        GlideUtils.loadRadiusImage(mContext,liveCourse?.courseCover,helper.getView(R.id.ivCover))
                    }
                    8 -> {
                        helper.addOnClickListener(R.id.llHotNews)
                        helper.setText(R.id.tvTitle,hotNew?.subject ?: "")
                        // A missing dateline is passed to DateUtil as 0L.
                        helper.setText(R.id.tvTime,DateUtil.timeToDate(hotNew?.dateline ?: 0L))
                        GlideUtils.loadRadiusImage(mContext,hotNew?.picUrl,helper.getView(R.id.iv_cover))
                    }
                    9 -> {
                        helper.addOnClickListener(R.id.llRecommendPost)
                        helper.setText(R.id.tvPost,recommendPost?.subject)
                        helper.setText(R.id.tvSalary,recommendPost?.salary)
                        helper.setText(R.id.tvCompany,recommendPost?.company)
                        helper.setText(R.id.tvArea,recommendPost?.city)
                        helper.setText(R.id.tvType,recommendPost?.cateName)
                    }
                    10 -> {
                        helper.addOnClickListener(R.id.cvRecommendCourse)
                        helper.itemView.layoutParams.width = twoSpanSize
                        helper.setText(R.id.tvCourseName,recommendCourse?.courseName)
                        helper.setText(R.id.tvLookTimes,(recommendCourse?.browseNum ?: 0).toString())
                        var money = "￥ 免费"
                        // This uses the same free-or-price rule as the live course branch.
                        if(recommendCourse?.price !=0f ){
                            money = "￥ ${recommendCourse?.price}"
                        }
                        helper.setText(R.id.tvMoney,money)
                        GlideUtils.loadRadiusImage(mContext,recommendCourse?.courseCover,helper.getView(R.id.ivCover),10f)
                        if(recommendCourse?.type == 2){
                            helper.setBackgroundRes(R.id.ivCorner,R.drawable.label_video)
                        }else{
                            helper.setBackgroundRes(R.id.ivCorner,R.drawable.label_live)
                        }
                    }
                    7 -> {
                    }
                    13 -> {
                        helper.addOnClickListener(R.id.ivLivePic)
                        // The image is loaded only for a non-empty URL. A null livePic or URL
                        // skips the load.
                        if(livePic?.picUrl?.isNotEmpty() == true){
                            GlideUtils.loadRadiusImage(mContext,livePic?.picUrl,helper.getView(R.id.ivLivePic))
                        }
                    }
                }
            }
        }
    }

    /**
     * A null list leaves both mSchools and the inner adapter untouched. Otherwise it reports
     * removal of the old range and then insertion of the new one, both from position 0. For
     * example, with 3 old and 5 new schools, positions 0 to 2 are removed and 0 to 4 are inserted.
     * The old count must be read before clear(), or the removal would cover zero items.
     */
    private fun notifySchoolData(rvAdapter: RecommendSchoolAdapter, recommendSchools: List<TopSchool>?) {
        recommendSchools?.apply {
            val oldCount = mSchools.size
            mSchools.clear()
            rvAdapter.notifyItemRangeRemoved(0,oldCount) //数量发生变化
            mSchools.addAll(this)
            // After addAll, this.size equals mSchools.size, so both refer to the new count.
            rvAdapter.notifyItemRangeInserted(0,this.size)
        }
    }


    /**
     * Applies the same remove-then-insert refresh to mSpecialty, and ignores a null list.
     */
    private fun notifySpecialData(rvAdapter: RecommendMajorAdapter, recommendMajors: List<TopSpecialty>?) {
        recommendMajors?.apply {
            val oldCount = mSpecialty.size
            mSpecialty.clear()
            rvAdapter.notifyItemRangeRemoved(0,oldCount) //数量发生变化
            mSpecialty.addAll(this)
            rvAdapter.notifyItemRangeInserted(0,mSpecialty.size)
        }
    }

    /**
     * Applies the same remove-then-insert refresh to mMinorIcon, and ignores a null list.
     */
    private fun notifyMinorIcon(rvAdapter: KingKongAdapter, minorIcon: List<BannerBean>?) {
        minorIcon?.apply {
            val oldCount = mMinorIcon.size
            mMinorIcon.clear()
            rvAdapter.notifyItemRangeRemoved(0,oldCount) //数量发生变化
            mMinorIcon.addAll(this)
            rvAdapter.notifyItemRangeInserted(0,mMinorIcon.size)
        }
    }
}
