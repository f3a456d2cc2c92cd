/*
 * Fills a home screen fragment backed by NewHomeViewModel2_3. It requests location, loads free and
 * recommended courses, three news lists and one index response, and draws them as banners,
 * shortcut icons, live cards, circle users, a featured post and course grids. Public methods such
 * as getFreeCourseSuc, getIndexInfoSuc and createNewsView take loaded data, write it into views,
 * and store course ids, jump targets and the post in fields. onNoDoubleClick later reads those
 * fields to open screens. Location work ends in refreshData, while the course and news requests
 * start beside it in initData.
 */
package ui.new_home2_3

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.briteria.main.R
import com.stx.xhb.androidx.transformers.Transformer

import contants.Constants

import eventbus.EventBusUtil

import kotlinx.android.synthetic.main.new_home_2_3_layout.*

import model.AddressInfo
import model.BannerBean
import model.ChosenLive
import model.CircleDetail
import model.Event
import model.GaodeLocation
import model.HomeResponse
import model.ModelStaticData
import model.NewsDetail
import model.ProvinceDetail
import model.TopCourse

import ui.circle.CircleActivity
import ui.circle_detail.CircleDetailActivity
import ui.course_list.CourseListActivity
import ui.home_search.HomeSearchActivity
import ui.login.LoginActivity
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
import util.extended.upOverScroll
import util.rxpermissions.checkLocationPermission
import util.rxpermissions.isLocServiceEnable
import util.rxpermissions.requestRxPermission

import widget.LoadingDialog
import widget.TipTwoDialog

/**
 * Implements NoneDoubleClick.NoneDoubleClickListener, so every registered view's click arrives in
 * onNoDoubleClick, which dispatches on the view id.
 */
class NewHomeFragment2_3 : MainBaseFragment<NewHomeViewModel2_3>() ,NoneDoubleClick.NoneDoubleClickListener{

    /**
     * Stays null until initViews creates it from a non-null context; showLoading and closeLoading
     * do nothing while it is null.
     */
    private  var loadingDialog: LoadingDialog? = null
    /**
     * Set from homeResponse.coursePrice, with 0 when absent, and passed to the course list opened
     * from tvMoreCourse.
     */
    private var mCoursePrice = 0
    /**
     * The four free-course slots hold the ids last loaded into ivCourse1 to ivCourse4; 0 means the
     * slot has no course, and clicks on it are ignored.
     */
    private var courseId1 = 0
    private var courseId2 = 0
    private var courseId3 = 0
    private var courseId4 = 0
    /**
     * The recommended-course slots work the same way as the free-course ids, for
     * ivRecommendCourse1 to ivRecommendCourse4.
     */
    private var recommendCourseId1 = 0
    private var recommendCourseId2 = 0
    private var recommendCourseId3 = 0
    private var recommendCourseId4 = 0
    /**
     * Pixel margins computed once when the fragment is constructed; getIndexInfoSuc uses them to
     * give the shortcut row wider outer edges than inner gaps.
     */
    private var space12 = DisplayUtils.dp2px(12f)
    private var space20 = DisplayUtils.dp2px(20f)
    /**
     * Jump target of the first livePic entry, consumed by the ivLivePic click through
     * dealJumpPage; it keeps its last value when a later response has no livePic.
     */
    private var mlivePicJumpUrl = ""
    private var mlivePicJumpType = 0
    /**
     * The post shown in the circle card, replaced on each getIndexInfoSuc and patched by
     * onActivityResult; when it is null, clicks fall back to uid "0" and article id 0.
     */
    var mArticleFlowVo: CircleDetail? = null //帖子
    /**
     * Request code shared by the llDetail launch and the check in onActivityResult; the two must
     * match for like changes to come back.
     */
    private val CIRCLE_DETAIL_PAGE = 100
    /**
     * Entries shown in the two live cards; chosenLive2 is null when the response held one entry,
     * and a null entry plays an empty URL.
     */
    private var chosenLive1:ChosenLive? = null
    private var chosenLive2:ChosenLive? = null

    /**
     * Province code used to skip repeated province events. getLocation sets it from the located
     * code, and receiveEvent sets it from a selected province.
     */
    var adcode: String = ""
    /**
     * Coordinates from the last location fix, kept as strings; a null fix yields the text "null"
     * through toString, and a province change clears both to "".
     */
    private var longitude = ""
    private var latitude = ""


    /**
     * Handles every click registered in initViews. Actions that change server state (follow, like)
     * need a logged-in user and otherwise open LoginActivity.
     */
    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.tvSearch->{
                startActivity(Intent(context ,HomeSearchActivity::class.java))
            }
            R.id.tvLocation->{
                startActivity(Intent(context ,ProvinceSelectActivity::class.java))
            }
            R.id.tvAttention->{
                if (HyUserUtil.get().isLogin){
                    showLoading()
                    // Shows the loading dialog before the request; the two callbacks built around
                    // this fragment receive the result or the error.
                    mViewModel.attention(mArticleFlowVo?.uid?:"0" , FollowSuccessAction(this),ErrorToastConsumer(this))
                }else{
                    startActivity(Intent(context ,LoginActivity::class.java))
                }
            }
            R.id.ivLike,R.id.tvLike->{
                if (HyUserUtil.get().isLogin){
                    showLoading()
                    // Like requests use the post's articleId, or 0 when no post is loaded.
                    mViewModel.articleLike(mArticleFlowVo?.articleId?:0 , LikeUpdateConsumer(this),ErrorToastAction(this))
                }else{
                    startActivity(Intent(context ,LoginActivity::class.java))
                }
            }
            // Selects the first live tab: the chosen label becomes 18sp bold with its indicator
            // visible, the other becomes 16sp normal with its indicator invisible, and the
            // culling-live cards are shown instead of ivLivePic.
            R.id.tvLive1,R.id.ivLive1->{
                tvLive1.setTextColor(Color.parseColor("#333333"))
                tvLive1.textSize = 18F
                tvLive1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                ivLive1.visibility = View.VISIBLE
                tvLive2.setTextColor(Color.parseColor("#A0A0A0"))
                tvLive2.textSize = 16F
                tvLive2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                ivLive2.visibility = View.INVISIBLE
                llCullingLive.visibility = View.VISIBLE
                ivLivePic.visibility = View.GONE
            }
            // Mirror of the first tab: it shows the single live picture and hides the two live
            // cards.
            R.id.tvLive2,R.id.ivLive2->{
                tvLive1.setTextColor(Color.parseColor("#A0A0A0"))
                tvLive1.textSize = 16F
                tvLive1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                ivLive1.visibility = View.INVISIBLE
                tvLive2.setTextColor(Color.parseColor("#333333"))
                tvLive2.textSize = 18F
                tvLive2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                ivLive2.visibility = View.VISIBLE
                llCullingLive.visibility = View.GONE
                ivLivePic.visibility = View.VISIBLE
            }
            R.id.ivCullingLive1->{
                val intent = Intent(context ,SimpleVideoPlayActivity::class.java)
                // A null chosenLive1 or URL passes "" to the player.
                intent.putExtra(Constants.Key.VIDEO_URL ,chosenLive1?.liveUrl?:"")
                startActivity(intent)
            }
            R.id.ivCullingLive2->{
                val intent = Intent(context ,SimpleVideoPlayActivity::class.java)
                intent.putExtra(Constants.Key.VIDEO_URL ,chosenLive2?.liveUrl?:"")
                startActivity(intent)
            }
            R.id.ivLivePic->{
              dealJumpPage( mlivePicJumpUrl ,mlivePicJumpType )
            }
            R.id.tvMoreCircle->{
                startActivity(Intent(context ,CircleActivity::class.java))
            }
            // Opens the circle screen at position 1 for the hot card and at position 2 for the new
            // card in the next branch.
            R.id.clHot->{
                val intent = Intent(context ,CircleActivity::class.java)
                intent.putExtra(Constants.Key.CIRCLET_DETAIL_POSITION , 1)
                startActivity(intent)
            }
            R.id.clNew->{
                val intent = Intent(context ,CircleActivity::class.java)
                intent.putExtra(Constants.Key.CIRCLET_DETAIL_POSITION , 2)
                startActivity(intent)
            }
            R.id.llDetail->{
                val intentDetail = Intent(context ,CircleDetailActivity::class.java)
                intentDetail.putExtra(Constants.Key.CIRCLET_ARTICLEID ,mArticleFlowVo?.articleId?:0)
                // Started for a result so that like changes made on the detail screen flow back
                // through onActivityResult.
                startActivityForResult(intentDetail ,CIRCLE_DETAIL_PAGE)
            }
            R.id.tvMoreCourse->{
                val intent = Intent(context ,CourseListActivity::class.java)
                // Only this entry point passes the price and the home-page flag;
                // tvMoreRecommendCourse opens the same screen without extras.
                intent.putExtra(Constants.Key.COURSE_PRICE ,mCoursePrice)
                intent.putExtra(Constants.Key.IS_FROM_HOME_PAGE ,true)
                startActivity(intent)
            }
            R.id.ivCourse1->{
                // A 0 id means the slot was never filled or the course had no id, so the click
                // does nothing; the same guard covers the other course slots.
                if (courseId1 != 0){
                  context?.let {
                      ActionUtil.getCourseDetailByCourseId(it ,courseId1)
                  }
                }
            }
            R.id.ivCourse2->{
                if (courseId2 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it ,courseId2)
                    }
                }
            }
            R.id.ivCourse3->{
                if (courseId3 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it ,courseId3)
                    }
                }
            }
            R.id.ivCourse4->{
                if (courseId4 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it ,courseId4)
                    }
                }
            }
            R.id.tvMoreRecommendCourse->{
                startActivity(Intent(context ,CourseListActivity::class.java))
            }
            R.id.ivRecommendCourse1->{
                if (recommendCourseId1 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it ,recommendCourseId1)
                    }
                }
            }
            R.id.ivRecommendCourse2->{
                if (recommendCourseId2 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it ,recommendCourseId2)
                    }
                }
            }
            R.id.ivRecommendCourse3->{
                if (recommendCourseId3 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it ,recommendCourseId3)
                    }
                }
            }
            R.id.ivRecommendCourse4->{
                if (recommendCourseId4 != 0){
                    context?.let {
                        ActionUtil.getCourseDetailByCourseId(it ,recommendCourseId4)
                    }
                }
            }
            R.id.tvMoreNews->{
                startActivity(Intent(context ,NewsCentreActivity::class.java))
            }
            R.id.tvTab1->{
               // Tabs map to positions 0, 1 and 2 of refreshTabStatus, which each show one of
               // llNews1 to llNews3.
               refreshTabStatus(0)
            }
            R.id.tvTab2->{
                refreshTabStatus(1)
            }
            R.id.tvTab3->{
                refreshTabStatus(2)
            }

        }

    }

    /**
     * Binds the two view model LiveData to consumers built around this fragment: one for the
     * province shown in tvLocation and one for the search hint.
     */
    override fun regObserver() {
        observe(mViewModel.provinceLivaData, LocationTextConsumer(this))
        observe(mViewModel.searchTextLiveData ,SearchHintConsumer(this))
    }

    /**
     * Reacts only to HOME_PROVINCE_CHANGED, whose data must be a ProvinceDetail. A selection whose
     * adcode equals the current one is ignored, and a null adcode is stored as "".
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        if (event.code == Constants.EventCode.HOME_PROVINCE_CHANGED) {
            val provinceDetail: ProvinceDetail = event.data as ProvinceDetail
            if (provinceDetail.adcode != adcode){
                adcode = provinceDetail.adcode?:""
                // The stored coordinates came from the device fix, so they are cleared when the
                // user picks a different province by hand.
                latitude = ""
                longitude = ""
               mViewModel.provinceLivaData.setValue(ProvinceTopProvinceSupplier(this ,provinceDetail))
            }
        }
    }

    override fun isUseEventBus(): Boolean = true

    override fun getLayoutID(): Int = R.layout.new_home_2_3_layout

    override fun initViews(view: View) {
        // upOverScroll is an extension from util.extended applied to the scroll container.
        scrollView.upOverScroll()
        // Each id handled in onNoDoubleClick is listed here. A new clickable view needs an entry
        // both here and in that when block, or its clicks never arrive.
        setOnClickListener(this,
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
            llDetail
            ,tvMoreCourse
            ,ivCourse1
            ,ivCourse2
            ,ivCourse3
            ,ivCourse4
            ,tvMoreRecommendCourse
            ,ivRecommendCourse1
            ,ivRecommendCourse2
            ,ivRecommendCourse3
            ,ivRecommendCourse4
            ,tvMoreNews
            ,tvSearch
            ,tvLocation
            ,tvAttention
            ,ivLike
            ,tvLike
            ,tvTab1
            ,tvTab2
            ,tvTab3)

        context?.let {loadingDialog = LoadingDialog(it)  }


        // Pull-to-refresh is handed to a RefreshListener built around this fragment.
        refreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    /**
     * Highlights one of three news tabs and shows only its list. The chosen tab gets the highlight
     * color and the news_tab_bg drawable, and the others get the plain color and a fully
     * transparent background. Any position other than 0, 1 or 2 changes nothing.
     */
    private fun refreshTabStatus(position:Int){
        when(position){
            0->{
                tvTab1.setTextColor(Color.parseColor("#FF8129"))
                tvTab1.setBackgroundResource(R.drawable.news_tab_bg)
                tvTab2.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab2.setBackgroundColor(Color.argb(0,0,0,0))
                tvTab3.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab3.setBackgroundColor(Color.argb(0,0,0,0))
                llNews1.visibility = View.VISIBLE
                llNews2.visibility = View.GONE
                llNews3.visibility = View.GONE
            }
            1->{
                tvTab2.setTextColor(Color.parseColor("#FF8129"))
                tvTab2.setBackgroundResource(R.drawable.news_tab_bg)
                tvTab1.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab1.setBackgroundColor(Color.argb(0,0,0,0))
                tvTab3.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab3.setBackgroundColor(Color.argb(0,0,0,0))
                llNews1.visibility = View.GONE
                llNews2.visibility = View.VISIBLE
                llNews3.visibility = View.GONE
            }
            2->{
                tvTab3.setTextColor(Color.parseColor("#FF8129"))
                tvTab3.setBackgroundResource(R.drawable.news_tab_bg)
                tvTab1.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab1.setBackgroundColor(Color.argb(0,0,0,0))
                tvTab2.setTextColor(Color.parseColor("#5A5A5A"))
                tvTab2.setBackgroundColor(Color.argb(0,0,0,0))
                llNews1.visibility = View.GONE
                llNews2.visibility = View.GONE
                llNews3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts three independent loads in this order: permission and location, which end in
     * refreshData; both course lists; and the news lists.
     */
    override fun initData() {
        requestPermission()
        mViewModel.getCourse(FreeCourseCallback(this) ,RecommendCourseCallback(this))
        getNews()
    }

    /**
     * Clears all three news containers before requesting, so a repeated call rebuilds the lists
     * instead of appending duplicates. The three searches differ only by their numeric argument
     * and each has its own consumer.
     */
    private fun getNews(){
        llNews1.removeAllViews()
        llNews2.removeAllViews()
        llNews3.removeAllViews()
        mViewModel.searchNews(9 ,FirstNewsListConsumer(this))
        mViewModel.searchNews(10 ,SecondNewsListConsumer(this))
        mViewModel.searchNews(15 ,ThirdNewsListConsumer(this))
    }

    /**
     * Inflates one news row and appends it to the given container. isBig equal to 1 picks the big
     * layout and anything else, null included, picks the small one. The two layouts get different
     * click listener classes. Rows are inflated without a parent, so full-width, wrap-height
     * params are set explicitly. Nothing happens when the fragment has no context.
     */
    fun createNewsView(newsDetail:NewsDetail,llNews:LinearLayout){
        context?.let {
            val nParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            var newsView:View? = null
            if (newsDetail.isBig != null && newsDetail.isBig == 1){
                newsView = LayoutInflater.from(it).inflate(R.layout.home_news_big_type, null)
                newsView.layoutParams = nParams
                val llBigNews = newsView.findViewById<LinearLayout>(R.id.llBigNews)
                val tvSubject = newsView.findViewById<TextView>(R.id.tvSubject)
                val tvDateLine = newsView.findViewById<TextView>(R.id.tvDateLine)
                val ivImage = newsView.findViewById<ImageView>(R.id.ivImage)

                llBigNews.setOnClickListener(NewsLinkClickListener(this, newsDetail ,llNews))
                tvSubject.text = newsDetail.subject?:""
                tvDateLine.text = newsDetail.date
                GlideUtils.loadRadiusImage(it ,newsDetail.picUrl ,ivImage)
            }else{
                newsView = LayoutInflater.from(it).inflate(R.layout.home_news_small_type, null)
                newsView.layoutParams = nParams
                val llSmallNews = newsView.findViewById<LinearLayout>(R.id.llSmallNews)
                val tvSubject = newsView.findViewById<TextView>(R.id.tvSubject)
                val tvDateLine = newsView.findViewById<TextView>(R.id.tvDateLine)
                val ivImage = newsView.findViewById<ImageView>(R.id.ivImage)

                llSmallNews.setOnClickListener(NewsCardClickListener(this, newsDetail ,llNews))
                tvSubject.text = newsDetail.subject?:""
                tvDateLine.text = newsDetail.date
                GlideUtils.loadRadiusImage(it ,newsDetail.picUrl ,ivImage)
            }
            llNews.addView(newsView)
        }
    }

    /**
     * Requests the index data with a success callback and a second action built around this
     * fragment; getLocation calls this on both a location fix and a failure, so the page loads
     * either way.
     */
    fun refreshData(){
        mViewModel.getIndexInfo(IndexInfoCallback(this) ,FinishRefreshAction(this))
    }

    /**
     * Fills the free-course grid from up to four entries. Sizes 1 and 2 show only llFreeCourse1,
     * and 3 or more show both rows; five courses load the first four and ignore the fifth. A null
     * or empty list changes nothing, and a null courseId is stored as 0, which the click handler
     * ignores.
     */
    fun getFreeCourseSuc(courseList: List<TopCourse>?){
        context?.let {
            if (courseList != null && courseList.size >0){
                when(courseList.size){
                    1->{
                        llFreeCourse1.visibility = View.VISIBLE
                        llFreeCourse2.visibility = View.GONE
                        GlideUtils.loadRadiusImage(it ,courseList[0].courseCover ,ivCourse1)
                        courseId1 = courseList[0].courseId?:0
                    }
                    2->{
                        llFreeCourse1.visibility = View.VISIBLE
                        llFreeCourse2.visibility = View.GONE
                        GlideUtils.loadRadiusImage(it ,courseList[0].courseCover ,ivCourse1)
                        GlideUtils.loadRadiusImage(it ,courseList[1].courseCover ,ivCourse2)
                        courseId1 = courseList[0].courseId?:0
                        courseId2 = courseList[1].courseId?:0
                    }
                    3->{
                        llFreeCourse1.visibility = View.VISIBLE
                        llFreeCourse2.visibility = View.VISIBLE
                        GlideUtils.loadRadiusImage(it ,courseList[0].courseCover ,ivCourse1)
                        GlideUtils.loadRadiusImage(it ,courseList[1].courseCover ,ivCourse2)
                        GlideUtils.loadRadiusImage(it ,courseList[2].courseCover ,ivCourse3)
                        courseId1 = courseList[0].courseId?:0
                        courseId2 = courseList[1].courseId?:0
                        courseId3 = courseList[2].courseId?:0
                    }
                    else->{
                        llFreeCourse1.visibility = View.VISIBLE
                        llFreeCourse2.visibility = View.VISIBLE
                        GlideUtils.loadRadiusImage(it ,courseList[0].courseCover ,ivCourse1)
                        GlideUtils.loadRadiusImage(it ,courseList[1].courseCover ,ivCourse2)
                        GlideUtils.loadRadiusImage(it ,courseList[2].courseCover ,ivCourse3)
                        GlideUtils.loadRadiusImage(it ,courseList[3].courseCover ,ivCourse4)
                        courseId1 = courseList[0].courseId?:0
                        courseId2 = courseList[1].courseId?:0
                        courseId3 = courseList[2].courseId?:0
                        courseId4 = courseList[3].courseId?:0
                    }
                }
            }
        }

    }

    /**
     * Same size rules as getFreeCourseSuc, applied to the recommended grid and its id fields.
     */
    fun getRecommendCourseSuc(courseList: List<TopCourse>?){
        context?.let {
            if (courseList != null && courseList.size >0){
                when(courseList.size){
                    1->{
                        llRecommendCourse1.visibility = View.VISIBLE
                        llRecommendCourse2.visibility = View.GONE
                        GlideUtils.loadRadiusImage(it ,courseList[0].courseCover ,ivRecommendCourse1)
                        recommendCourseId1 = courseList[0].courseId?:0
                    }
                    2->{
                        llRecommendCourse1.visibility = View.VISIBLE
                        llRecommendCourse2.visibility = View.GONE
                        GlideUtils.loadRadiusImage(it ,courseList[0].courseCover ,ivRecommendCourse1)
                        GlideUtils.loadRadiusImage(it ,courseList[1].courseCover ,ivRecommendCourse2)
                        recommendCourseId1 = courseList[0].courseId?:0
                        recommendCourseId2 = courseList[1].courseId?:0
                    }
                    3->{
                        llRecommendCourse1.visibility = View.VISIBLE
                        llRecommendCourse2.visibility = View.VISIBLE
                        GlideUtils.loadRadiusImage(it ,courseList[0].courseCover ,ivRecommendCourse1)
                        GlideUtils.loadRadiusImage(it ,courseList[1].courseCover ,ivRecommendCourse2)
                        GlideUtils.loadRadiusImage(it ,courseList[2].courseCover ,ivRecommendCourse3)
                        recommendCourseId1 = courseList[0].courseId?:0
                        recommendCourseId2 = courseList[1].courseId?:0
                        recommendCourseId3 = courseList[2].courseId?:0
                    }
                    else->{
                        llRecommendCourse1.visibility = View.VISIBLE
                        llRecommendCourse2.visibility = View.VISIBLE
                        GlideUtils.loadRadiusImage(it ,courseList[0].courseCover ,ivRecommendCourse1)
                        GlideUtils.loadRadiusImage(it ,courseList[1].courseCover ,ivRecommendCourse2)
                        GlideUtils.loadRadiusImage(it ,courseList[2].courseCover ,ivRecommendCourse3)
                        GlideUtils.loadRadiusImage(it ,courseList[3].courseCover ,ivRecommendCourse4)
                        recommendCourseId1 = courseList[0].courseId?:0
                        recommendCourseId2 = courseList[1].courseId?:0
                        recommendCourseId3 = courseList[2].courseId?:0
                        recommendCourseId4 = courseList[3].courseId?:0
                    }
                }
            }
        }
    }


    fun getIndexInfoSuc(homeResponse: HomeResponse){
        // Clears the shortcut row outside the context check, so the row stays empty if the
        // fragment has no context when the response arrives.
        llKingKong.removeAllViews()
        context?.let {
            mCoursePrice = homeResponse.coursePrice?:0
            // Margins depend on position: with three icons they are 20/12, 12/12 and 12/20
            // pixels-from-dp (left/right). A single icon takes the first branch only and gets
            // 20/12, because index 0 is tested before lastIndex.
            homeResponse.kongPic?.forEachIndexed{index, bannerBean ->
                if (index == 0){
                    createKingKongView(it ,space20 ,space12 ,bannerBean)
                }else if (index == homeResponse.kongPic!!.lastIndex){
                    createKingKongView(it ,space12 ,space20 ,bannerBean)
                }else{
                    createKingKongView(it ,space12 ,space12 ,bannerBean)
                }
            }

            val topPic = homeResponse.topPic
            if (topPic != null && topPic.isNotEmpty()){
                xbanner.visibility = View.VISIBLE
                // Auto-play is enabled only with more than one picture; an empty or null list
                // hides the banner.
                xbanner.setAutoPlayAble(topPic.size > 1)
                xbanner.setPageTransformer(Transformer.Default)
                xbanner.setBannerData(topPic)
                xbanner.loadImage(BannerImageLoader(it))
                xbanner.setOnItemClickListener(BannerItemClickListener(this ,homeResponse))
            }else{
                xbanner.visibility = View.GONE
            }

            val chosenLiveList = homeResponse.chosenLive
            if (chosenLiveList != null && chosenLiveList.isNotEmpty()){
                // chosenLive2 is cleared when the list has a single entry; extra
                // entries are ignored. The second card is always bound. When chosenLive2 is null
                // it shows an empty title and a count of 0.
                if (chosenLiveList.size == 1){
                    chosenLive1 = chosenLiveList[0]
                    chosenLive2 = null
                }else{
                    chosenLive1 = chosenLiveList[0]
                    chosenLive2 = chosenLiveList[1]
                }

                // Both cards are bound even when chosenLive2 is null; the people count falls back
                // to 0 and is followed by the fixed Chinese suffix.
                GlideUtils.loadImage(it ,chosenLive1?.picUrl ,ivCullingLive1)
                GlideUtils.loadDrawable(it ,R.drawable.view_living ,ivLiving1)
                tvLivingTitle1.text = chosenLive1?.title?:""
                tvLivingNum1.text = "${chosenLive1?.peopleNum?:0}人气"

                GlideUtils.loadImage(it ,chosenLive2?.picUrl ,ivCullingLive2)
                GlideUtils.loadDrawable(it ,R.drawable.view_living ,ivLiving2)
                tvLivingTitle2.text = chosenLive2?.title?:""
                tvLivingNum2.text = "${chosenLive2?.peopleNum?:0}人气"
            }

            val livePic = homeResponse.livePic
            if (livePic != null && livePic.isNotEmpty()){
                // Only the first livePic entry is used; null fields become "" and 0.
                mlivePicJumpUrl = livePic[0].jumpUrl?:""
                mlivePicJumpType = livePic[0].jumpType?:0
                GlideUtils.loadRadiusImage(it ,livePic[0].picUrl ,ivLivePic)
            }

            val hotUserInfo = homeResponse.hotUserInfo
            // At most three users are shown. Three or more entries fill all three slots from the
            // first three; slots beyond the list size are cleared.
            if (hotUserInfo != null && hotUserInfo.isNotEmpty()){
                if (hotUserInfo.size == 1){
                    cvHot1.setData(hotUserInfo[0]?.avatarUrl?:"" ,hotUserInfo[0]?.nickName?:"")
                    cvHot2.setData("" ,"")
                    cvHot3.setData("" ,"")
                }else if (hotUserInfo.size == 2){
                    cvHot1.setData(hotUserInfo[0]?.avatarUrl?:"" ,hotUserInfo[0]?.nickName?:"")
                    cvHot2.setData(hotUserInfo[1]?.avatarUrl?:"" ,hotUserInfo[1]?.nickName?:"")
                    cvHot3.setData("" ,"")
                }else{
                    cvHot1.setData(hotUserInfo[0]?.avatarUrl?:"" ,hotUserInfo[0]?.nickName?:"")
                    cvHot2.setData(hotUserInfo[1]?.avatarUrl?:"" ,hotUserInfo[1]?.nickName?:"")
                    cvHot3.setData(hotUserInfo[2]?.avatarUrl?:"" ,hotUserInfo[2]?.nickName?:"")
                }
            }

             // Same one-two-three slot rule as the hot users above, applied to the new-user views.
             val newUserInfo = homeResponse.newUserInfo
            if (newUserInfo != null && newUserInfo.isNotEmpty()){
                if (newUserInfo.size == 1){
                    cvNew1.setData(newUserInfo[0]?.avatarUrl?:"" ,newUserInfo[0]?.nickName?:"")
                    cvNew2.setData("" ,"")
                    cvNew3.setData("" ,"")
                }else if (newUserInfo.size == 2){
                    cvNew1.setData(newUserInfo[0]?.avatarUrl?:"" ,newUserInfo[0]?.nickName?:"")
                    cvNew2.setData(newUserInfo[1]?.avatarUrl?:"" ,newUserInfo[1]?.nickName?:"")
                    cvNew3.setData("" ,"")
                }else{
                    cvNew1.setData(newUserInfo[0]?.avatarUrl?:"" ,newUserInfo[0]?.nickName?:"")
                    cvNew2.setData(newUserInfo[1]?.avatarUrl?:"" ,newUserInfo[1]?.nickName?:"")
                    cvNew3.setData(newUserInfo[2]?.avatarUrl?:"" ,newUserInfo[2]?.nickName?:"")
                }
            }

            // May be null; every read below uses safe calls with fallbacks, so a missing post
            // leaves empty texts and zero counts.
            mArticleFlowVo = homeResponse.articleFlow

            // A null or empty avatar shows the default head image instead of loading through
            // Glide.
            if (mArticleFlowVo?.avatar.isNullOrEmpty()){
                ivHeadImage.setImageResource(R.drawable.default_head_img)
            }else{
                GlideUtils.loadImage(it ,mArticleFlowVo?.avatar ,ivHeadImage)
            }
            tvName.text = mArticleFlowVo?.nickname?:""
            tvCity.text = mArticleFlowVo?.region?:""

            // Gender 1 and 2 pick the two icons; any other value, null included, hides the icon.
            when(mArticleFlowVo?.gender){
                1->{
                    ivSex.setImageResource(R.drawable.view_boy)
                    ivSex.visibility = View.VISIBLE
                }
                2->{
                    ivSex.setImageResource(R.drawable.view_girl)
                    ivSex.visibility = View.VISIBLE
                }
                else->{
                    ivSex.visibility = View.GONE
                }
            }

            // Only isLike equal to 1 counts as liked; null or any other value shows the normal
            // icon.
            if (mArticleFlowVo?.isLike != 1){
                ivLike.setImageResource(R.drawable.view_like_nomal)
            }else{
                ivLike.setImageResource(R.drawable.view_like_selected)
            }

            tvLike.text = (mArticleFlowVo?.likesNum?:0).toString()

            tvComment.text = (mArticleFlowVo?.commentNum?:0).toString()

            // The follow button shows only when the author is not followed and is not the
            // logged-in user; both other cases hide it.
            if (mArticleFlowVo?.isFollow != 1){
                if (mArticleFlowVo?.uid != HyUserUtil.get().hyUser.uid){
                    tvAttention.visibility = View.VISIBLE
                }else{
                    tvAttention.visibility = View.GONE
                }
            }else{
                tvAttention.visibility = View.GONE
            }

            if (mArticleFlowVo?.dateline == 0L){//时间为0 不显示发布时间
                // browseNum falls back to "0", so a post with no count reads as zero views.
                tvTime.text = "${mArticleFlowVo?.browseNum?:"0"}阅读"
            }else{
                tvTime.text = "${mArticleFlowVo?.publishTime} ${mArticleFlowVo?.browseNum?:"0"}阅读"
            }

            // Shows at most three lines of the post text, with tvExpand as the expand marker.
            dealIntroText(mArticleFlowVo?.content?:"" , 3 ,tvCircleContent ,tvExpand)
        }

    }

    /**
     * Builds one shortcut icon from a BannerBean and appends it to llKingKong, so icons appear in
     * call order. Clicks go to the inner minorIconLayout through a BannerClickListener, not to the
     * root view.
     */
    private fun createKingKongView(context: Context, leftMargin: Int, rightMargin: Int, data: BannerBean){
        val lParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        lParams.leftMargin = leftMargin
        lParams.rightMargin = rightMargin
        val kingKongView = LayoutInflater.from(context).inflate(R.layout.home_item_icon_2_2, null)
        kingKongView.layoutParams = lParams

        val minorIconLayout = kingKongView.findViewById<LinearLayout>(R.id.minorIconLayout)
        val ivCover = kingKongView.findViewById<ImageView>(R.id.iv_cover)
        val tvTitle = kingKongView.findViewById<TextView>(R.id.tv_title)

        tvTitle.text = data.subject ?: ""
        GlideUtils.loadRadiusImage(context, data.picUrl, ivCover)
        minorIconLayout.setOnClickListener (BannerClickListener(this, data))
        llKingKong.addView(kingKongView)
    }

    /**
     * The literal "employmentPage" is handled by posting an EMPLOYMENT_PAGE event instead of
     * navigating. Every other target goes to ActionUtil.dealJumpUrl with its type, and only when a
     * context exists.
     */
    fun dealJumpPage(jumpUrl:String ,jumpType:Int){
        if (jumpUrl == "employmentPage"){//工作招聘页
            EventBusUtil.sendEvent(Event(Constants.EventCode.EMPLOYMENT_PAGE))
        }else{
            context?.let {
                ActionUtil.dealJumpUrl(it ,jumpUrl ,jumpType)
            }
        }
    }

    /**
     * Syncs the like state from the circle detail screen. It acts only on RESULT_OK for request
     * code 100 with a non-null intent. A missing like flag reads as 0 and a missing count as null,
     * which shows "0".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == CIRCLE_DETAIL_PAGE) {
            if (data != null) {
                val isLike = data.getIntExtra(Constants.Key.CIRCLET_ARTICLE_IS_LIKE,0)
                val likeNum = data.getStringExtra(Constants.Key.CIRCLET_ARTICLE_LIKE_NUM)
                mArticleFlowVo?.let {
                    // Views are touched only when the flag or count actually changed, so an
                    // unchanged return leaves the card as it is.
                    if (it.isLike != isLike || it.likesNum != likeNum){
                        it.isLike = isLike
                        it.likesNum = likeNum
                        if (it.isLike != 1){
                            ivLike.setImageResource(R.drawable.view_like_nomal)
                        }else{
                            ivLike.setImageResource(R.drawable.view_like_selected)
                        }
                        tvLike.text = (it.likesNum?:0).toString()
                    }
                }
            }
        }
    }

    /**
     * Decides whether the text fits in maxLines at the screen width minus 70dp. Text needing five
     * lines with maxLines 3 keeps the prefix of the first three lines, replaces its last three
     * characters with "..." and shows the expand view. Text that fits is set whole and the expand
     * view is hidden.
     */
    private  fun dealIntroText(originText:String  , maxLines:Int ,textView: TextView ,fullTextView:TextView){
        val width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(70f)
        val lines = getMaxLine(originText ,width.toFloat() ,textView)
        if (lines > maxLines){
            fullTextView.visibility = View.VISIBLE
            val maxStr = getMaxText(originText ,width.toFloat() ,maxLines ,textView)
            val closeText =  maxStr.replaceRange((maxStr.length - 3) , maxStr.length, "...").toString()

            textView.text = closeText
        }else{
            textView.text = originText
            fullTextView.visibility = View.GONE
        }
    }

    /**
     * Counts how many lines the text takes at initWidth. breakText with measureForwards true
     * returns how many characters fit on one line, and the loop moves forward by that many each
     * pass. Example: 100 characters with 40 per line advances 40, 80, 100, giving 3 lines. A
     * newline character also ends a line. An empty string gives 0.
     */
    private fun getMaxLine(toMeasureText:String, initWidth: Float,textView: TextView):Int {
        var startPos = 0
        var lineNum = 0
        val endPos = toMeasureText.length
        val textPaint = textView.paint
        while (startPos < endPos) {
            var lineEnd = toMeasureText.indexOf('\n', startPos)
            if (lineEnd < 0) lineEnd = endPos
            startPos += textPaint.breakText(toMeasureText.substring(startPos, lineEnd), true, initWidth,null )
            // When a segment is used up, this steps past its newline. For "ab\ncd" at a wide
            // width, the first pass reaches 2, jumps to 3, the second reaches 5, jumps to 6, and
            // the count is 2.
            if (startPos >= lineEnd) startPos = lineEnd + 1
            lineNum ++
        }
        return lineNum
    }

    /**
     * Returns the prefix that fills the first maxLine lines, using the same breakText stepping as
     * getMaxLine. It is only called when the text needs more than maxLine lines, so startPos stays
     * within the text.
     */
    private fun getMaxText(toMeasureText:String, initWidth: Float, maxLine:Int,textView: TextView):String {
        var startPos = 0
        val endPos = toMeasureText.length
        val textPaint = textView.paint
        for (temp in 0 until maxLine){
            var lineEnd = toMeasureText.indexOf('\n', startPos)
            if (lineEnd < 0) lineEnd = endPos
            startPos += textPaint.breakText(toMeasureText.substring(startPos, lineEnd), true, initWidth,null )
            // Same stepping as getMaxLine, so the returned prefix can end with a newline character
            // when a line ended at one.
            if (startPos >= lineEnd) startPos = lineEnd + 1
        }
        return toMeasureText.substring(0 ,startPos)
    }

    /**
     * Shows the dialog only if it exists and is not already showing, so repeated requests do not
     * stack dialogs.
     */
    private fun showLoading(){
        if (loadingDialog != null && !loadingDialog!!.isShowLoading){
            loadingDialog!!.show()
        }
    }

     /**
      * Public and guarded the same way as showLoading; dismissing is skipped when nothing is
      * shown.
      */
     fun closeLoading(){
        if (loadingDialog != null && loadingDialog!!.isShowLoading){
            loadingDialog!!.dismiss()
        }
    }

    /**
     * On the first launch the flag is cleared before asking for coarse location, so the system
     * prompt is requested only once across launches. Later launches go straight to getLocation,
     * which checks permission itself. requestRxPermission receives three actions built around this
     * fragment.
     */
    private fun requestPermission(){
        val isFirst = SharePreferenceUtil.getInstance().getValue(Constants.Key.IS_FIRST_LAUNCH, true)
        if (isFirst){
            SharePreferenceUtil.getInstance().setValue(Constants.Key.IS_FIRST_LAUNCH, false)
            requestRxPermission(this ,arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION) , LocationRequestAction(this) ,   LocationRefreshAction2(this), LocationRefreshAction(this))
        }else{
            getLocation()
        }
    }

    /**
     * Needs both the location service and the permission. If either is missing it shows a
     * TipTwoDialog instead, and no index request starts from here.
     */
    fun getLocation(){
        context?.let {
            if (it.isLocServiceEnable() && it.checkLocationPermission()){
                GaodeLocationUtil(it).setGaodeLocatinListener(object : GaodeLocationUtil.GaodeLocationListener {
                    override fun onLocation(location: GaodeLocation?) {
                        latitude = location?.latitude.toString()
                        longitude = location?.longitude.toString()
                        val province = location?.province.toString()
                        // Cuts the location's adCode to its first two characters and appends
                        // "0000", so "330106" becomes "330000". receiveEvent compares its incoming
                        // province code against this field to skip a selection that hasn't
                        // changed. An adCode shorter than two characters gives "".
                        val adCode = location?.adCode.toString()
                        adcode = if (adCode.length >= 2) adCode.substring(0,2) + "0000" else ""
                        Log.e("Location",
                            "latitude-->${latitude},longitude-->${longitude},province-->${province}")

                        // The saved address keeps the full adCode and uses "" for a missing city,
                        // unlike the shortened province code kept in adcode.
                        ModelStaticData.setAddressInfo(AddressInfo(latitude ,longitude ,location?.city?:""
                            ,location?.adCode?:""))
                        // Pushes the located province name, which reads "null" when the fix lacks
                        // one, into the same LiveData that receiveEvent updates.
                        mViewModel.provinceLivaData.setValue(LocationProvinceSupplier(this@NewHomeFragment2_3 ,province))

                        refreshData()
                    }

                    override fun fail(code: Int) {
                        Log.e("Location", "定位失败,code->${code}");
                        // A failed fix still loads the index data, just without coordinates.
                        refreshData()
                    }
                })
            }else{
                TipTwoDialog(it ,LocationPermissionDialogSetup(this)).show()
            }
        }
    }

}
