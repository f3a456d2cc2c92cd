/*
 * Drives a home screen fragment that routes clicks to one dispatcher, locates the device, loads
 * courses and an index payload through NewHomeViewModel2_1, and binds them into a banner, an icon
 * row, live cards, avatar rows, an article card and a three-tab news pager. Control starts in
 * initViews and initData. refreshData issues the index request, and in this class it is called
 * from getLocation's success and failure callbacks. Course ids, jump targets and the shown article
 * are kept in fields so that later clicks and onActivityResult can read or update them. Bus events
 * scroll the page to the top or change the province.
 */
package ui.new_home2_1

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.briteria.main.R
import com.stx.xhb.androidx.transformers.Transformer

import contants.Constants

import eventbus.EventBusUtil

import kotlinx.android.synthetic.main.new_home_2_1_layout.*

import model.AddressInfo
import model.BannerBean
import model.ChosenLive
import model.CircleDetail
import model.Event
import model.GaodeLocation
import model.HomeResponse
import model.ModelStaticData
import model.ProvinceDetail
import model.TopCourse

import ui.circle.CircleActivity
import ui.circle_detail.CircleDetailActivity
import ui.course_list.CourseListActivity
import ui.home_search.HomeSearchActivity
import ui.login.LoginActivity
import ui.new_home2_1.news_detail.NewsDetailFragment
import ui.news_centre.NewsCentreActivity
import ui.province_select.ProvinceSelectActivity
import ui.simple_video_play.SimpleVideoPlayActivity

import unnamed.MainBaseFragment

import user.HyUserUtil

import util.ActionUtil
import util.DisplayUtils
import util.GaodeLocationUtil
import util.GlideUtils
import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.rxpermissions.checkLocationPermission
import util.rxpermissions.isLocServiceEnable
import util.rxpermissions.requestRxPermission

import widget.LoadingDialog
import widget.TipTwoDialog

/**
 * 首页
 */
class NewHomeFragment2_1 : MainBaseFragment<NewHomeViewModel2_1>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Built in initViews only when the fragment has a context. While it stays null, showLoading
     * and closeLoading do nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Ids of the up to four free courses shown in ivCourse1..4. A value of 0 marks an empty slot
     * or a course without an id, and a click on that slot is ignored.
     */
    private var courseId1: Int = 0
    private var courseId2: Int = 0
    private var courseId3: Int = 0
    private var courseId4: Int = 0
    /**
     * Same scheme as courseId1..4, for the recommended course slots.
     */
    private var recommendCourseId1: Int = 0
    private var recommendCourseId2: Int = 0
    private var recommendCourseId3: Int = 0
    private var recommendCourseId4: Int = 0
    /**
     * Taken from the index payload, with 0 when absent. It is passed to the course list when
     * tvMoreCourse is clicked.
     */
    private var mCoursePrice: Int = 0
    /**
     * Jump target of the first livePic entry. It keeps "" and 0 until a payload supplies one, and
     * ivLivePic clicks hand it to dealJumpPage.
     */
    private var mlivePicJumpUrl=""
    private var mlivePicJumpType=0
    /**
     * Live cards behind ivCullingLive1 and ivCullingLive2. Their liveUrl goes to the video player,
     * or an empty string when the card is null.
     */
    private var chosenLive1:ChosenLive?=null
    private var chosenLive2:ChosenLive?=null
    /**
     * Article shown in the article card. It is replaced on each index payload and updated in place
     * by onActivityResult when the detail screen reports a new like state.
     */
    internal var mArticleFlowVo:CircleDetail?=null
    /**
     * Pixel margins for the icon row: 20dp at the two outer edges and 12dp elsewhere.
     */
    private var space12 = DisplayUtils.dp2px(12f)
    private var space20 = DisplayUtils.dp2px(20f)
    /**
     * Request code for the article detail screen. onActivityResult acts only on results carrying
     * it.
     */
    private val CIRCLE_DETAIL_PAGE=100
    /**
     * The three news pages in pager order. initViewPager gives them the category ids 9, 10 and 15.
     */
    private val fragment1= NewsDetailFragment()
    private val fragment2= NewsDetailFragment()
    private val fragment3= NewsDetailFragment()
    /**
     * Region code used to skip repeated province events. getLocation sets it to the first two
     * characters of the located code plus four zeros. A HOME_PROVINCE_CHANGED event replaces it
     * with the chosen province's code.
     */
    internal var adcode=""
    /**
     * Coordinates kept as strings. getLocation fills them and a province change clears both.
     */
    private var longitude=""
    private var latitude=""

    /**
     * Filled by initViewPager. Its order matches the positions used by refreshTabStatus and the
     * tab clicks.
     */
    private var fragments=ArrayList<NewsDetailFragment>()

    override fun getLayoutID(): Int {
       return R.layout.new_home_2_1_layout
    }

    override fun initViews(view: View) {
        // Each listed view reports to onNoDoubleClick through this fragment, which dispatches on
        // the view id. A newly clickable view needs both an entry here and a branch there.
        setOnClickListener(
            this,
            tvLive1,
            ivLive1,
            tvLive2,
            ivLive2,
            ivCullingLive1,
            ivCullingLive2,
            ivLivePic,
            tvMoreCircle,
            clHot,
            clNew,
            llDetail,
            tvMoreCourse,
            ivCourse1,
            ivCourse2,
            ivCourse3,
            ivCourse4,
            tvMoreRecommendCourse,
            ivRecommendCourse1,
            ivRecommendCourse2,
            ivRecommendCourse3,
            ivRecommendCourse4,
            tvMoreNews,
            tvSearch,
            tvLocation,
            tvAttention,
            ivLike,
            tvLike,
            tvTab1,
            tvTab2,
            tvTab3
        )
        // The dialog needs a context, so it is skipped when the fragment is not attached.
        context?.let {
            loadingDialog = LoadingDialog(it)
        }

        // The pull-to-refresh listener is a wrapper built around this fragment.
        refreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun initData() {
        // Starts the location flow. The index data is not requested here; it comes through
        // refreshData from getLocation's callbacks.
        requestPermission()

        //获取课程
        mViewModel.getCourse(FreeCourseSucRef(this),RecommendCourseSucRef(this))

        // Must run only once, because each call appends the three fragments to the list again.
        initViewPager()

        //监听AppBarLayout状态
        appBarLayout.addOnOffsetChangedListener(
            AppBarOffsetListener
        )
    }

    private fun initViewPager() {
        // Categories are assigned before the adapter exists, so each page carries its id before
        // the pager creates it.
        fragment1.catid = 9
        fragment2.catid = 10
        fragment3.catid = 15

        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)
        // The adapter gets the same instances held in fragment1..3, which the tab clicks call
        // refresh on.
        var mFragmentAdapter= NewsPagerAdapter(childFragmentManager,fragments)
        mViewPager.adapter=mFragmentAdapter

        // Keeps the tab styling in step when the user swipes. The other two callbacks are left
        // empty.
        mViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                refreshTabStatus(position)
            }

        })
    }

    /**
     * Dispatches the clicks registered in initViews by view id. Follow and like need a login and
     * open the login screen otherwise. Course slots whose id is 0 do nothing.
     */
    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.tvSearch->{
                startActivity(Intent(context, HomeSearchActivity::class.java))
            }
            R.id.tvLocation->{
                startActivity(Intent(context, ProvinceSelectActivity::class.java))
            }
            R.id.tvAttention->{
                if(HyUserUtil.get().isLogin){
                    showLoading()
                    // The dialog is shown before the request. With no article loaded, the author
                    // uid falls back to "0".
                    mViewModel.attention(mArticleFlowVo?.uid?:"0",FollowSuccessAction(this),ErrorToastAction(this))
                }else{
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            R.id.ivLike,
            R.id.tvLike->{
                if(HyUserUtil.get().isLogin){
                    showLoading()
                    // With no article loaded, the article id falls back to 0.
                    mViewModel.articleLike(mArticleFlowVo?.articleId?:0,LikeUpdateAction(this),LoadErrorAction(this))
                }else{
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            R.id.tvLive1,
            R.id.ivLive1->{
                // Selects the first live tab. Its title turns bold at 18sp with its indicator
                // visible, and the other tab is dimmed to 16sp normal with its indicator hidden.
                // The chosen-live cards replace the single live picture.
                tvLive1.setTextColor(Color.parseColor("#333333"))
                tvLive1.textSize = 18f
                tvLive1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                ivLive1.visibility=View.VISIBLE

                tvLive2.setTextColor(Color.parseColor("#A0A0A0"))
                tvLive2.textSize = 16f
                tvLive2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                ivLive2.visibility=View.INVISIBLE

                llCullingLive.visibility=View.VISIBLE
                ivLivePic.visibility=View.GONE
            }
            R.id.tvLive2,
            R.id.ivLive2->{
                // Mirror of the branch above: selects the second tab and shows the live picture
                // instead of the cards.
                tvLive1.setTextColor(Color.parseColor("#A0A0A0"))
                tvLive1.textSize = 16f
                tvLive1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                ivLive1.visibility=View.INVISIBLE

                tvLive2.setTextColor(Color.parseColor("#333333"))
                tvLive2.textSize = 18f
                tvLive2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                ivLive2.visibility=View.VISIBLE

                llCullingLive.visibility=View.GONE
                ivLivePic.visibility=View.VISIBLE
            }
            R.id.ivCullingLive1->{
                var intent=Intent(context,SimpleVideoPlayActivity::class.java)
                // An empty URL is passed when no card data has been loaded.
                intent.putExtra(Constants.Key.VIDEO_URL,chosenLive1?.liveUrl?:"")
                startActivity(intent)
            }
            R.id.ivCullingLive2->{
                var intent=Intent(context,SimpleVideoPlayActivity::class.java)
                intent.putExtra(Constants.Key.VIDEO_URL,chosenLive2?.liveUrl?:"")
                startActivity(intent)
            }
            R.id.ivLivePic->{
                dealJumpPage(mlivePicJumpUrl,mlivePicJumpType)
            }
            R.id.tvMoreCircle->{
                startActivity(Intent(context, CircleActivity::class.java))
            }
            R.id.clHot->{
                // clHot opens the circle screen at position 1 and clNew at position 2, through the
                // CIRCLET_DETAIL_POSITION extra.
                var intent=Intent(context, CircleActivity::class.java)
                var position = 1
                intent.putExtra(Constants.Key.CIRCLET_DETAIL_POSITION, position)
                startActivity(intent)
            }
            R.id.clNew->{
                var intent=Intent(context, CircleActivity::class.java)
                var position = 2
                intent.putExtra(Constants.Key.CIRCLET_DETAIL_POSITION, position)
                startActivity(intent)
            }
            R.id.llDetail->{
                // Opened for a result so onActivityResult can copy like changes back. Article id 0
                // is sent when no article is loaded.
                var intent= Intent(context, CircleDetailActivity::class.java)
                intent.putExtra(Constants.Key.CIRCLET_ARTICLEID, mArticleFlowVo?.articleId?:0)
                startActivityForResult(intent,CIRCLE_DETAIL_PAGE)
            }

            //更多课程
            R.id.tvMoreCourse->{
                // Unlike tvMoreRecommendCourse, this passes the price from the payload and flags
                // the launch as coming from the home page.
                var intent=Intent(context, CourseListActivity::class.java)
                intent.putExtra(Constants.Key.COURSE_PRICE,mCoursePrice)
                intent.putExtra(Constants.Key.IS_FROM_HOME_PAGE,true)
                startActivity(intent)
            }

            //跳转到免费课程详情
            R.id.ivCourse1->{
                // Id 0 is the value for an empty slot, so the click is ignored and no detail
                // lookup starts.
                if(courseId1 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it, courseId1)
                    }
                }
            }
            R.id.ivCourse2->{
                if(courseId2 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it, courseId2)
                    }
                }
            }
            R.id.ivCourse3->{
                if(courseId3 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it, courseId3)
                    }
                }
            }
            R.id.ivCourse4->{
                if(courseId4 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it, courseId4)
                    }
                }
            }

            //更多推荐课程
            R.id.tvMoreRecommendCourse->{
                // Opens the course list without the price or home-page extras.
                startActivity(Intent(context, CourseListActivity::class.java))
            }

            //跳转到推荐课程详情
            R.id.ivRecommendCourse1->{
                // Same zero-id guard as the free course slots.
                if(recommendCourseId1!= 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it, recommendCourseId1)
                    }
                }
            }
            R.id.ivRecommendCourse2->{
                if(recommendCourseId2 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it, recommendCourseId2)
                    }
                }
            }
            R.id.ivRecommendCourse3->{
                if(recommendCourseId3 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it, recommendCourseId3)
                    }
                }
            }
            R.id.ivRecommendCourse4->{
                if(recommendCourseId4 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it, recommendCourseId4)
                    }
                }
            }

            R.id.tvMoreNews->{
                startActivity(Intent(context, NewsCentreActivity::class.java))
            }

            R.id.tvTab1->{
                // Tapping the tab already shown reloads that page. Otherwise the tab is restyled
                // and the pager switches, which fires onPageSelected and applies the same styling
                // again.
                if(mViewPager.currentItem==0){
                    fragment1.refresh()
                }else{
                    refreshTabStatus(0)
                    mViewPager.currentItem=0
                }
            }

            R.id.tvTab2->{
                if(mViewPager.currentItem==1){
                    fragment2.refresh()
                }else{
                    refreshTabStatus(1)
                    mViewPager.currentItem=1
                }
            }

            R.id.tvTab3->{
                if(mViewPager.currentItem==2){
                    fragment3.refresh()
                }else{
                    refreshTabStatus(2)
                    mViewPager.currentItem=2
                }
            }

        }
    }

    /**
     * Gives the tab at the given position the accent color and drawable background, and the other
     * two a transparent background. Any position other than 0, 1 or 2 changes nothing.
     */
    private fun refreshTabStatus(position: Int) {
        when(position){
            0->{
                tvTab1.setTextColor(Color.parseColor("#FF8129"))
                tvTab1.setBackgroundResource(R.drawable.news_tab_bg)

                tvTab2.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab2.setBackgroundColor(Color.argb(0,0,0,0))

                tvTab3.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab3.setBackgroundColor(Color.argb(0,0,0,0))
            }

            1->{
                tvTab2.setTextColor(Color.parseColor("#FF8129"))
                tvTab2.setBackgroundResource(R.drawable.news_tab_bg)

                tvTab1.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab1.setBackgroundColor(Color.argb(0,0,0,0))

                tvTab3.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab3.setBackgroundColor(Color.argb(0,0,0,0))
            }

            2->{
                tvTab3.setTextColor(Color.parseColor("#FF8129"))
                tvTab3.setBackgroundResource(R.drawable.news_tab_bg)

                tvTab1.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab1.setBackgroundColor(Color.argb(0,0,0,0))

                tvTab2.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab2.setBackgroundColor(Color.argb(0,0,0,0))
            }

        }
    }

    //滑动到顶部
    @SuppressLint("RestrictedApi")
    fun scrollToTop() {
        // Scrolls each news page's list back to its first item, skipping pages whose list is not
        // created yet.
        for (i in 0..fragments.size-1) {
            val listFragment=fragments[i]
            if (listFragment.recyclerView != null) {
                listFragment.recyclerView?.scrollToPosition(0)
            }
        }
        // An AppBarLayout.Behavior offset of 0 puts the header back at its fully expanded
        // position. The SuppressLint annotation covers this restricted setter, and other behavior
        // types are left alone.
        var params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        var behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            var appBarLayoutBehavior =
                behavior
            if (appBarLayoutBehavior.topAndBottomOffset != 0) {
                appBarLayoutBehavior.topAndBottomOffset = 0
            }
        }
        // After scrolling, posts a CIRCLE_HOME_TEXT event carrying the home label.
        EventBusUtil.sendEvent(
            Event(
                Constants.EventCode.CIRCLE_HOME_TEXT,
                "首页"
            )
        )
    }

    /**
     * Requests the index payload. Both callbacks are wrapper objects built around this fragment.
     */
    internal fun refreshData() {
        mViewModel.getIndexInfo(IndexInfoSucRef(this),FinishRefreshAction(this))
    }

    //获取课程数据后更新ui
    internal fun getFreeCourseSuc(courseList: List<TopCourse>?) {
        // A null or empty list returns early, because let is inline and the return leaves the
        // whole function. One or two courses show only the first row, and three or more show both.
        // Items past the fourth are ignored, so six courses fill the four slots from the first
        // four.
        context?.let {
            if(courseList == null || courseList.size <= 0){
                return
            }

            when(courseList.size){
                1->{
                    llFreeCourse1.visibility = View.VISIBLE
                    llFreeCourse2.visibility = View.GONE

                    GlideUtils.loadRadiusImage(it, courseList[0].courseCover, ivCourse1)
                    courseId1 = courseList[0].courseId?:0
                }

                2->{
                    llFreeCourse1.visibility = View.VISIBLE
                    llFreeCourse2.visibility = View.GONE

                    GlideUtils.loadRadiusImage(it, courseList[0].courseCover, ivCourse1)
                    GlideUtils.loadRadiusImage(it, courseList[1].courseCover, ivCourse2)
                    courseId1 = courseList[0].courseId?:0
                    courseId2 = courseList[1].courseId?:0
                }

                3->{
                    llFreeCourse1.visibility = View.VISIBLE
                    llFreeCourse2.visibility = View.VISIBLE

                    GlideUtils.loadRadiusImage(it, courseList[0].courseCover, ivCourse1)
                    GlideUtils.loadRadiusImage(it, courseList[1].courseCover, ivCourse2)
                    GlideUtils.loadRadiusImage(it, courseList[2].courseCover, ivCourse3)
                    courseId1 = courseList[0].courseId?:0
                    courseId2 = courseList[1].courseId?:0
                    courseId3 = courseList[2].courseId?:0
                }

                else->{
                    llFreeCourse1.visibility = View.VISIBLE
                    llFreeCourse2.visibility = View.VISIBLE

                    GlideUtils.loadRadiusImage(it, courseList[0].courseCover, ivCourse1)
                    GlideUtils.loadRadiusImage(it, courseList[1].courseCover, ivCourse2)
                    GlideUtils.loadRadiusImage(it, courseList[2].courseCover, ivCourse3)
                    GlideUtils.loadRadiusImage(it, courseList[3].courseCover, ivCourse4)
                    courseId1 = courseList[0].courseId?:0
                    courseId2 = courseList[1].courseId?:0
                    courseId3 = courseList[2].courseId?:0
                    courseId4 = courseList[3].courseId?:0
                }
            }

        }
    }

    //获取推荐课程数据后更新ui
    internal fun getRecommendCourseSuc(courseList: List<TopCourse>?) {
        // Same rules as getFreeCourseSuc, applied to the recommended rows and
        // recommendCourseId1..4.
        context?.let {
            if(courseList == null || courseList.size <= 0){
                return
            }

            when(courseList.size){
                1->{
                    llRecommendCourse1.visibility = View.VISIBLE
                    llRecommendCourse2.visibility = View.GONE

                    GlideUtils.loadRadiusImage(it, courseList[0].courseCover, ivRecommendCourse1)
                    recommendCourseId1 = courseList[0].courseId?:0
                }

                2->{
                    llRecommendCourse1.visibility = View.VISIBLE
                    llRecommendCourse2.visibility = View.GONE

                    GlideUtils.loadRadiusImage(it, courseList[0].courseCover, ivRecommendCourse1)
                    GlideUtils.loadRadiusImage(it, courseList[1].courseCover, ivRecommendCourse2)
                    recommendCourseId1 = courseList[0].courseId?:0
                    recommendCourseId2 = courseList[1].courseId?:0
                }

                3->{
                    llRecommendCourse1.visibility = View.VISIBLE
                    llRecommendCourse2.visibility = View.VISIBLE

                    GlideUtils.loadRadiusImage(it, courseList[0].courseCover, ivRecommendCourse1)
                    GlideUtils.loadRadiusImage(it, courseList[1].courseCover, ivRecommendCourse2)
                    GlideUtils.loadRadiusImage(it, courseList[2].courseCover, ivRecommendCourse3)
                    recommendCourseId1 = courseList[0].courseId?:0
                    recommendCourseId2 = courseList[1].courseId?:0
                    recommendCourseId3 = courseList[2].courseId?:0
                }

                else->{
                    llRecommendCourse1.visibility = View.VISIBLE
                    llRecommendCourse2.visibility = View.VISIBLE

                    GlideUtils.loadRadiusImage(it, courseList[0].courseCover, ivRecommendCourse1)
                    GlideUtils.loadRadiusImage(it, courseList[1].courseCover, ivRecommendCourse2)
                    GlideUtils.loadRadiusImage(it, courseList[2].courseCover, ivRecommendCourse3)
                    GlideUtils.loadRadiusImage(it, courseList[3].courseCover, ivRecommendCourse4)
                    recommendCourseId1 = courseList[0].courseId?:0
                    recommendCourseId2 = courseList[1].courseId?:0
                    recommendCourseId3 = courseList[2].courseId?:0
                    recommendCourseId4 = courseList[3].courseId?:0
                }
            }

        }
    }

    //获取首页数据成功
    internal fun getIndexInfoSuc(homeResponse: HomeResponse) {
        // Clears the icon row before rebuilding it, so repeated refreshes do not stack duplicate
        // icons. This runs even when the fragment has no context.
        llKingKong.removeAllViews()
        context?.let {

            mCoursePrice = homeResponse?.coursePrice?:0

            // Only the outer side of the first and last icon gets the 20dp margin. With four icons
            // the left/right margins are 20/12, 12/12, 12/12 and 12/20. A single icon takes the
            // index 0 branch and gets 20/12.
            homeResponse.kongPic?.forEachIndexed { index, homeKingKongBean ->

                if(index==0){
                    createKingKongView(it, space20, space12, homeKingKongBean)
                } else if(index==homeResponse.kongPic.lastIndex) {
                    createKingKongView(it, space12, space20, homeKingKongBean)
                }else{
                    createKingKongView(it, space12, space12, homeKingKongBean)
                }
            }

           // The banner is hidden for a missing or empty list, and auto-plays only when there is
           // more than one image.
           if(homeResponse.topPic==null||homeResponse.topPic.isEmpty()){
               xbanner.visibility=View.GONE
           }else{
               xbanner.visibility=View.VISIBLE
               xbanner.setAutoPlayAble(homeResponse.topPic.size>1)
               xbanner.setPageTransformer(Transformer.Default)
               xbanner.setBannerData(homeResponse.topPic)
               xbanner.loadImage(BannerImageLoader(it))
               xbanner.setOnItemClickListener(BannerItemClickListener(this,homeResponse))
           }

            // A missing or empty list leaves the cards and the chosenLive fields as they were.
            if(homeResponse.chosenLive==null||homeResponse.chosenLive.isEmpty()){

            }else{
                // With a single entry, chosenLive2 is cleared. The second card then shows an empty
                // title and "0人气".
                if(homeResponse.chosenLive.size==1){
                    chosenLive1=homeResponse.chosenLive[0]
                    chosenLive2=null
                }else{
                    chosenLive1=homeResponse.chosenLive[0]
                    chosenLive2=homeResponse.chosenLive[1]
                }

                GlideUtils.loadImage(it,chosenLive1?.picUrl,ivCullingLive1)
                GlideUtils.loadDrawable(it, R.drawable.view_living, ivLiving1)
                tvLivingTitle1.text= chosenLive1?.title?:""
                tvLivingNum1.text="${chosenLive1?.peopleNum?:0}人气"


                GlideUtils.loadImage(it,chosenLive2?.picUrl,ivCullingLive2)
                GlideUtils.loadDrawable(it, R.drawable.view_living, ivLiving2)
                tvLivingTitle2.text= chosenLive2?.title?:""
                tvLivingNum2.text="${chosenLive2?.peopleNum?:0}人气"
            }

            if(homeResponse.livePic==null||homeResponse.livePic.isEmpty()){

            }else{
                // Only the first livePic entry is used. A missing jump URL becomes "" and a
                // missing type becomes 0.
                mlivePicJumpUrl=homeResponse.livePic[0].jumpUrl?:""
                mlivePicJumpType=homeResponse.livePic[0].jumpType?:0


                GlideUtils.loadRadiusImage(it,homeResponse.livePic[0]?.picUrl,ivLivePic)
            }

            if(homeResponse.hotUserInfo==null||homeResponse.hotUserInfo.isEmpty()){

            }else{
                // At most three hot users are shown. Extra entries are ignored, and slots beyond
                // the list size are cleared.
                if(homeResponse.hotUserInfo.size==1){
                    cvHot1.setData(homeResponse.hotUserInfo[0]?.avatarUrl?:"",homeResponse.hotUserInfo[0]?.nickName?:"")
                    cvHot2.setData("","")
                    cvHot3.setData("","")
                }else if(homeResponse.hotUserInfo.size==2) {
                    cvHot1.setData(homeResponse.hotUserInfo[0]?.avatarUrl?:"",homeResponse.hotUserInfo[0]?.nickName?:"")
                    cvHot2.setData(homeResponse.hotUserInfo[1]?.avatarUrl?:"",homeResponse.hotUserInfo[1]?.nickName?:"")
                    cvHot3.setData("","")
                }else{
                    cvHot1.setData(homeResponse.hotUserInfo[0]?.avatarUrl?:"",homeResponse.hotUserInfo[0]?.nickName?:"")
                    cvHot2.setData(homeResponse.hotUserInfo[1]?.avatarUrl?:"",homeResponse.hotUserInfo[1]?.nickName?:"")
                    cvHot3.setData(homeResponse.hotUserInfo[2]?.avatarUrl?:"",homeResponse.hotUserInfo[2]?.nickName?:"")
                }
            }

            // Same three-slot rule as the hot users above.
            if(homeResponse.newUserInfo==null||homeResponse.newUserInfo.isEmpty()){

            }else{
                if(homeResponse.newUserInfo.size==1){
                    cvNew1.setData(homeResponse.newUserInfo[0]?.avatarUrl?:"",homeResponse.newUserInfo[0]?.nickName?:"")
                    cvNew2.setData("","")
                    cvNew3.setData("","")
                }else if(homeResponse.newUserInfo.size==2) {
                    cvNew1.setData(homeResponse.newUserInfo[0]?.avatarUrl?:"",homeResponse.newUserInfo[0]?.nickName?:"")
                    cvNew2.setData(homeResponse.newUserInfo[1]?.avatarUrl?:"",homeResponse.newUserInfo[1]?.nickName?:"")
                    cvNew3.setData("","")
                }else{
                    cvNew1.setData(homeResponse.newUserInfo[0]?.avatarUrl?:"",homeResponse.newUserInfo[0]?.nickName?:"")
                    cvNew2.setData(homeResponse.newUserInfo[1]?.avatarUrl?:"",homeResponse.newUserInfo[1]?.nickName?:"")
                    cvNew3.setData(homeResponse.newUserInfo[2]?.avatarUrl?:"",homeResponse.newUserInfo[2]?.nickName?:"")
                }
            }

            // Replaced even when the payload has no article, in which case later clicks fall back
            // to id 0 and uid "0".
            mArticleFlowVo=homeResponse.articleFlow

            // A null or empty avatar shows the default head image.
            if(mArticleFlowVo?.avatar.isNullOrEmpty()){
                ivHeadImage.setImageResource(R.drawable.default_head_img)
            }else{
                GlideUtils.loadImage(it,mArticleFlowVo?.avatar,ivHeadImage)
            }

            tvName.text=mArticleFlowVo?.nickname?:""
            tvCity.text=mArticleFlowVo?.region?:""

            // Gender 1 shows the boy icon and 2 the girl icon; any other value hides the icon.
            if(mArticleFlowVo?.gender==1){
                ivSex.setImageResource(R.drawable.view_boy)
                ivSex.visibility=View.VISIBLE
            }else if(mArticleFlowVo?.gender==2){
                ivSex.setImageResource(R.drawable.view_girl)
                ivSex.visibility=View.VISIBLE
            }else{
                ivSex.visibility=View.GONE
            }

            if(mArticleFlowVo?.isLike==1){
                ivLike.setImageResource(R.drawable.view_like_selected)
            }else{
                ivLike.setImageResource(R.drawable.view_like_nomal)
            }

            // Like and comment counts fall back to 0 when absent.
            tvLike.text=(mArticleFlowVo?.likesNum?:0).toString()
            tvComment.text=(mArticleFlowVo?.commentNum?:0).toString()

            // The follow button is hidden when the user already follows the author, or when the
            // author's uid equals the logged-in user's uid.
            if(mArticleFlowVo?.isFollow==1){
                tvAttention.visibility=View.GONE
            }else{
                if(mArticleFlowVo?.uid ==HyUserUtil.get().hyUser.uid){
                    tvAttention.visibility=View.GONE
                }else{
                    tvAttention.visibility=View.VISIBLE
                }

            }

            // A non-zero dateline adds the publish time in front. publishTime "10:30" with
            // browseNum "25" gives "10:30 25阅读", while dateline 0 gives "25阅读".
            var content=""
            if(mArticleFlowVo?.dateline !=0L){
                content=(mArticleFlowVo?.publishTime?:"")+" "+(mArticleFlowVo?.browseNum?:"0")+"阅读"
            }else{
                content=(mArticleFlowVo?.browseNum?:"0")+"阅读"
            }
            tvTime.text=content

            //文本处理
            dealIntroText(mArticleFlowVo?.content?:"",
                3,
                tvCircleContent, tvExpand
            )
        }
    }

    /**
     * Adds one icon to llKingKong with the given side margins. The click listener sits on the
     * inner minorIconLayout, not on the inflated root.
     */
    private fun createKingKongView(
        context: Context,
        leftMargin: Int,
        rightMargin: Int,
        data: BannerBean
    ) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = leftMargin
        lp.rightMargin = rightMargin
        // Inflated without a parent, so the margins take effect only through lp set on the next
        // line.
        val view1 = LayoutInflater.from(context).inflate(R.layout.home_item_icon_2_2, null)
        view1.layoutParams = lp
        val minorIconLayout: LinearLayout = view1.findViewById(R.id.minorIconLayout)
        val ivIcon: ImageView = view1.findViewById(R.id.iv_cover)
        val tvIconName: TextView = view1.findViewById(R.id.tv_title)
        tvIconName.text=data?.subject?:""
        GlideUtils.loadRadiusImage(context,data?.picUrl,ivIcon)

        minorIconLayout.setOnClickListener(BannerClickListener(this,data))
        llKingKong.addView(view1)
    }

    /**
     * The value "employmentPage" is handled in-app by posting an EMPLOYMENT_PAGE event. Any other
     * target, with null turned into "", goes to ActionUtil.dealJumpUrl when a context is present.
     */
    internal fun dealJumpPage(jumpUrl: String?, jumpType: Int) {
        if(jumpUrl=="employmentPage"){
            EventBusUtil.sendEvent(
                Event(
                    Constants.EventCode.EMPLOYMENT_PAGE
                )
            )
        }else{
            context?.let { ActionUtil.dealJumpUrl(it, jumpUrl ?: "", jumpType) }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful return from the article detail screen that carries data.
        if (resultCode == Activity.RESULT_OK && requestCode == CIRCLE_DETAIL_PAGE) {
            if (data != null) {
                // A missing like flag reads as 0.
                var isLike =
                    data.getIntExtra(Constants.Key.CIRCLET_ARTICLE_IS_LIKE, 0)
                var likeNum = data.getStringExtra(Constants.Key.CIRCLET_ARTICLE_LIKE_NUM)
                mArticleFlowVo?.let {
                    // The views are touched only when the like flag or count differs from the
                    // stored article, which is then updated in place.
                    if (it.isLike != isLike || it.likesNum != likeNum) {
                        it.isLike = isLike
                        it.likesNum = likeNum
                        if (it.isLike == 1) {
                            ivLike.setImageResource(R.drawable.view_like_selected)
                        } else {
                            ivLike.setImageResource(R.drawable.view_like_nomal)
                        }
                        tvLike.text= (it.likesNum?:0).toString()
                    }
                }
            }
        }

    }

    /**
     * 处理简介
     */
    private fun dealIntroText(
        originText: String,
        maxLines: Int,
        textView: TextView,
        fullTextView: TextView
    ) {
        // Width used to measure the text: screen width minus 70dp. The line count is only as right
        // as this width is for the real layout.
        var realWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(70f)
        var textSize = getMaxLine(originText, realWidth.toFloat(), textView)
        // For example, 200 characters with no newline and 40 fitting per line count as 5 lines.
        // With maxLines 3, getMaxText then returns the first 120 characters.
        if (textSize > maxLines) {
            // 行数>maxLines,折叠状态
            fullTextView.visibility = View.VISIBLE
            var maxText =
                getMaxText(originText, realWidth.toFloat(), maxLines, textView)
            // The last three characters of the cut text become "...", so 120 characters turn into
            // 117 plus the ellipsis, while the expand view is shown.
            var newText = maxText!!.replaceRange(maxText!!.length - 3, maxText!!.length, "...")
            textView.text = newText
        } else {
            // 展开状态，只显示文本
            textView.text = originText
            fullTextView.visibility = View.GONE
        }
    }

    /**
     * 获取文本最大行数
     * @param toMeasureText 要测量的文本
     * @param initWidth 文本展示区域的宽度
     * @return 行数
     */
    private fun getMaxLine(toMeasureText: String, initWidth: Float, textView: TextView): Int {
        var start = 0
        var maxLine = 0
        val len: Int = toMeasureText.length
        val paint: TextPaint =
            textView.getPaint()
        // Counts lines by asking the paint how many characters fit in initWidth and stepping past
        // them. For example, 100 characters with 40 fitting per line give 40, 40 and 20, so 3
        // lines. A newline character also ends a line.
        while (start < len) {
            var end = toMeasureText.indexOf('\n', start)
            if (end < 0) end = len
            val byteCount: Int =
                paint.breakText(toMeasureText.substring(start, end), true, initWidth, null)
            start += byteCount
            // Once a segment is used up, start jumps past its newline. At the end of the text this
            // makes start len + 1, which ends the loop.
            if (start >= end) start = end + 1
            maxLine++
        }
        return maxLine
    }

    /**
     * @param toMeasureText 要测量的文本
     * @param initWidth     文本展示区域的宽度
     * @param maxLine       行数
     * @return 最大行数文本
     */
    private fun getMaxText(
        toMeasureText: String,
        initWidth: Float,
        maxLine: Int,
        textView: TextView
    ): String? {
        // Walks the same line breaks as getMaxLine but stops after maxLine lines and returns the
        // text up to there. Callers pass text with more than maxLine lines, as dealIntroText does,
        // so the cut point falls inside the text.
        var start = 0
        val len: Int = toMeasureText.length
        val paint: TextPaint =
            textView.getPaint()
        for (i in 0 until maxLine) {
            var end = toMeasureText.indexOf('\n', start)
            if (end < 0) end = len
            val byteCount: Int =
                paint.breakText(toMeasureText.substring(start, end), true, initWidth, null)
            start += byteCount
            // A used-up segment moves start past its newline, so a hard break counts as a full
            // line even when the segment is short.
            if (start >= end) start = end + 1
        }
        // The prefix includes the newline that ended the last counted line, if there was one.
        return toMeasureText.substring(0, start)
    }

    /**
     * Shows the dialog only when it is not already showing, so repeated calls do not stack
     * dialogs.
     */
    private fun showLoading() {
        loadingDialog?.let {
            if(!it.isShowLoading){
                it.show()
            }
        }
    }

    /**
     * Dismisses only a showing dialog, so a second call does nothing.
     */
    internal fun closeLoading() {
        loadingDialog?.let {
            if(it.isShowLoading){
                it.dismiss()
            }
        }
    }

    /**
     * The location and search text LiveData are observed with setter objects built around this
     * fragment.
     */
    override fun regObserver() {
        observe(mViewModel.provinceLivaData, LocationTextSetter(this))
        observe(mViewModel.searchTextLiveData, SearchTextSetter(this))
    }

    /**
     * SCROLL_TO_HOME_TOP scrolls the page back to the top. HOME_PROVINCE_CHANGED switches the
     * region only when it differs.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        val code = event.code
        when (code) {
            Constants.EventCode.SCROLL_TO_HOME_TOP -> scrollToTop()

            Constants.EventCode.HOME_PROVINCE_CHANGED->{
                // The event data must be a ProvinceDetail; any other type throws
                // ClassCastException at this cast.
                var d = event.data as ProvinceDetail
                // A province matching the current adcode is ignored. Otherwise the stored
                // coordinates are cleared and the new province is posted to provinceLivaData.
                if(d.adcode != adcode){
                    adcode= d.adcode?:""

                    longitude = ""
                    latitude = ""
                    mViewModel.provinceLivaData.setValue(ProvinceSupplier(this,d))
                }
            }
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    private fun requestPermission() {
        // The first-launch flag defaults to true and is cleared before the request, so the
        // permission prompt is reached through this path once. Later launches go straight to
        // getLocation.
        val isFirst = SharePreferenceUtil.getInstance().getValue(Constants.Key.IS_FIRST_LAUNCH,true)
        if(isFirst){
            SharePreferenceUtil.getInstance().setValue(Constants.Key.IS_FIRST_LAUNCH,false)
            requestRxPermission(
                this, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), GetLocationAction(this), GetLocationRetryAction(this),
                GetLocationReloadAction(this)
            )
        }else{
            getLocation()
        }
    }

    internal fun getLocation() {
        context?.let {
            // Locates only when location services are on and the permission is granted. Otherwise
            // a tip dialog is shown and no index request is made from here.
            if (it.isLocServiceEnable() && it.checkLocationPermission()) {
                GaodeLocationUtil(it).setGaodeLocatinListener(object : GaodeLocationUtil.GaodeLocationListener {
                    override fun onLocation(location: GaodeLocation?) {
                        latitude = location?.latitude.toString()
                        longitude = location?.longitude.toString()
                        val province = location?.province.toString()
                        var adCode= location?.adCode.toString()
                        // Keeps the first two characters and appends four zeros, so "123456"
                        // becomes "120000". A code shorter than two characters gives "".
                        adcode = if(adCode.length>=2) adCode.substring(0,2)+"0000" else ""
                        Log.e(
                            "Location",
                            "latitude-->$latitude,longitude-->$longitude,province-->$province"
                        )
                        // 保存本地经纬度
                        ModelStaticData.setAddressInfo(
                            AddressInfo(
                                latitude,
                                longitude,
                                if(TextUtils.isEmpty(location?.city)) "" else location?.city!!,
                                if(TextUtils.isEmpty(location?.adCode)) "" else location?.adCode!!
                            )
                        )
                        // this@NewHomeFragment2_1 is needed because a plain this here is the
                        // listener object. The province name is posted before the index request.
                        mViewModel.provinceLivaData.setValue(ProvinceProvider(this@NewHomeFragment2_1,province))
                        // Success and failure both call refreshData, so the home data loads
                        // whether or not locating works.
                        refreshData()
                    }

                    override fun fail(code: Int) {
                        Log.e("Location", "定位失败,code->$code")
                        // A failed attempt keeps the earlier coordinates and adcode.
                        refreshData()
                    }

                })

            } else {
                // The dialog is configured by a wrapper built around this fragment.
                TipTwoDialog(
                    it,
                    LocationTipDialogConfigurer(
                        this
                    )
                ).show()
            }
        }
    }
}
