/*
 * Builds a home screen whose content depends on the user's location or chosen province. View setup
 * either runs the first-launch location permission request or locates the device directly, and
 * each outcome ends in refreshData, which asks the view model for index data and for course data
 * keyed by adcode, longitude and latitude. The adcode, latitude and longitude fields are the
 * shared state behind every course request; a province-change event overwrites them and refetches.
 * getIndexInfoSuc and getCourseInfoSuc rebuild the screen on each response: they empty each
 * container LinearLayout, then inflate one child view per item, with edge margins or dividers
 * chosen by the item's position in the list.
 */
package ui.new_home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.briteria.main.R
import com.stx.xhb.androidx.transformers.Transformer

import contants.Constants

import kotlinx.android.synthetic.main.new_home_layout_common.*

import model.AddressInfo
import model.BannerBean
import model.Event
import model.GaodeLocation
import model.HomeResponse
import model.ModelStaticData
import model.ProvinceDetail
import model.TopCourse
import model.TopCourseResponse
import model.TopJobs
import model.TopNews
import model.TopSchool
import model.TopSpecialty

import ui.course_list.CourseListActivity
import ui.home_search.HomeSearchActivity
import ui.province_select.ProvinceSelectActivity

import unnamed.MainBaseFragment

import util.ActionUtil
import util.DateUtil
import util.DisplayUtils
import util.GaodeLocationUtil
import util.GlideUtils
import util.GridSpaceItemDecoration
import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.toast
import util.extended.formatStringColor
import util.rxpermissions.checkLocationPermission
import util.rxpermissions.isLocServiceEnable
import util.rxpermissions.requestRxPermission

import androidx.cardview.widget.CardView
import widget.TipTwoDialog

class NewHomeFragment : MainBaseFragment<NewHomeViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    //免费课程
    var freeCourseAdapter: FreeCourseAdapter? = null
    /**
     * Course price filter from the latest course response; it falls back to 0 when the response
     * has no coursePrice.
     */
    var mCoursePrice = 0//查看全部价格参数

    //猜你喜欢
    var recommendCourseAdapter: RecommendCourseAdapter? = null
    /**
     * Course type filter from the latest course response; it falls back to 0 when the response has
     * no courseType.
     */
    var mCourseType = 0//查看全部课程类型
    /**
     * Jump type of the first livePic entry, stored by getIndexInfoSuc and passed to dealJumpPage
     * when ivLivePic is clicked.
     */
    private var mlivePicJumpType = 0

    //根据区码，经纬度刷新数据
    var adcode = ""
    /**
     * Coordinates sent with the course request; they are empty strings before the first fix and
     * are cleared again when the user picks a province.
     */
    private var longitude = ""
    private var latitude = ""
    private var mlivePicJumpUrl = ""
    /**
     * Horizontal margins in pixels, converted once when the fragment is built; 16dp is used at the
     * outer edge of a row and 14dp or 5.5dp between items.
     */
    private val space16 = DisplayUtils.dp2px(16f)
    private val space14 = DisplayUtils.dp2px(14f)
    private val space5 = DisplayUtils.dp2px(5.5f)

    override fun getLayoutID(): Int = R.layout.new_home_layout_common

    override fun initViews(view: View) {
        // These three views are the only ids that onNoDoubleClick handles.
        setOnClickListener(this, tvSearch, tvLocation, ivLivePic)
        // Location lookup starts here, so the first data load follows from view setup and does not
        // need a separate call.
        requestPermission()
        refreshLayout.setOnRefreshListener(FragmentRefreshListener(this))
        tvRecommendMajor.setOnMoreClick(MajorListClick(this))
        tvRecommendSchool.setOnMoreClick(SchoolListClick(this))
        tvRecommendCourse.setOnMoreClick(CourseListAllClick(this))
        tvLiveCourse.setOnMoreClick(CourseTypeClick(this))
        tvFreeCourse.setOnMoreClick(CoursePriceClick(this))
        tvHotNews.setOnMoreClick(NewsCentreClick(this))
        tvRecommendPost.setOnMoreClick(PostClick(this))
        nestedSV.setOnScrollChangeListener(ScrollLoadMoreListener(this))
    }

    override fun regObserver() {
        // Each observer wraps this fragment so that LiveData changes in the view model reach the
        // adapters and views owned here.
        observe(mViewModel.freeCourseLivaData, FreeCourseObserver(this))
        observe(mViewModel.recommendCourseLivaData, RecommendCourseObserver(this))
        observe(mViewModel.pageLiveData, PageChangeObserver(this))
        observe(mViewModel.searchTextLiveData, SearchTextObserver(this))
        observe(mViewModel.provinceLivaData, ProvinceObserver(this))
    }

    private fun requestPermission() {
        // The first-launch flag is read with a default of true, so a missing preference counts as
        // the first launch.
        val isirst = SharePreferenceUtil.getInstance().getValue(Constants.Key.IS_FIRST_LAUNCH, true)
        if (isirst) {
            // The flag is cleared before the request, so later launches skip the permission flow
            // and go straight to getLocation, even if this request was denied.
            SharePreferenceUtil.getInstance().setValue(Constants.Key.IS_FIRST_LAUNCH, false)
            val action1 = GetLocationAction(this)
            val action2 = GetLocationRetryAction(this)
            val action3 = GetLocationFallbackAction(this)
            // Only coarse location is requested; the three action objects are handed to
            // requestRxPermission as its callbacks.
            requestRxPermission(
                this,
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
                action1,
                action2,
                action3
            )
        } else {
            getLocation()
        }
    }

    fun getLocation() {
        context?.let { context ->
            if (!context.isLocServiceEnable() || !context.checkLocationPermission()) {
                val listener = LocationPermissionDialogConfigurer(this)
                TipTwoDialog(context, listener).show()
            } else {
                GaodeLocationUtil(context).setGaodeLocatinListener(object : GaodeLocationUtil.GaodeLocationListener {
                    override fun onLocation(location: GaodeLocation?) {
                        latitude = location?.latitude.toString()
                        longitude = location?.longitude.toString()
                        val province = location?.province.toString()
                        // Keeps the first two digits of the area code and pads them with four
                        // zeros, so a code such as "123456" becomes "120000" and the course query
                        // is made at province level.
                        adcode = "${location?.adCode.toString().substring(0, 2)}0000"
                        // Stores the full area code and city globally, while this fragment keeps
                        // only the province-level code in adcode.
                        ModelStaticData.setAddressInfo(AddressInfo(latitude,
                            longitude, location?.city ?: "", location?.adCode ?: ""))
                        // Publishes the located province to provinceLivaData, which
                        // ProvinceObserver watches.
                        mViewModel.provinceLivaData.setValue(LocationProvinceProvider(this@NewHomeFragment, province))
                        // Refreshes only after the fields above are set, so the course request
                        // carries the new adcode and coordinates.
                        refreshData()
                    }

                    override fun fail(status: Int) {
                        Log.e("Location", "定位失败,code->${status}")
                        // A failed fix still loads data, using whatever adcode and coordinates
                        // were held before (empty strings on a first run).
                        refreshData()
                    }
                })
            }
        }
    }

    fun refreshData() {
        // Both requests are started together; each result comes back through its own wrapper
        // object.
        mViewModel.getIndexInfo(IndexInfoSucRef(this))
        mViewModel.getCourseInfo(adcode, longitude, latitude, CourseInfoSucRef(this))
        // Resets the paging LiveData, which PageChangeObserver receives.
        mViewModel.pageLiveData.setValue(ConstantOneFunction)
    }

    override fun initData() {
        // Adapters are created only if their LiveData already holds a list; otherwise they stay
        // null and the load-more callbacks below do nothing.
        context?.let { mContext ->
            mViewModel.freeCourseLivaData.value?.let { courseBeans ->
                val mAdapter = FreeCourseAdapter(courseBeans)
                // Both course grids use two columns and turn off nested scrolling, so nestedSV
                // does all the scrolling and its listener drives loading more.
                rvFreeCourse.layoutManager = GridLayoutManager(mContext, 2)
                rvFreeCourse.addItemDecoration(GridSpaceItemDecoration(12, 14))
                rvFreeCourse.isNestedScrollingEnabled = false
                mAdapter.setOnItemChildClickListener(FreeCourseItemClickListener(courseBeans, mContext, this))
                // The adapter is bound to the RecyclerView before it is kept in the field that the
                // load-more callbacks use.
                mAdapter.bindToRecyclerView(rvFreeCourse)
                freeCourseAdapter = mAdapter
            }

            mViewModel.recommendCourseLivaData.value?.let { courseBeans ->
                val mAdapter = RecommendCourseAdapter(courseBeans)
                rvRecommendCourse.layoutManager = GridLayoutManager(mContext, 2)
                rvRecommendCourse.addItemDecoration(GridSpaceItemDecoration(12, 14))
                rvRecommendCourse.isNestedScrollingEnabled = false
                mAdapter.setOnItemChildClickListener(RecommendCourseItemClickListener(courseBeans, mContext, this))
                mAdapter.bindToRecyclerView(rvRecommendCourse)
                recommendCourseAdapter = mAdapter
            }
        }
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivLivePic -> {//直播课程banner点击事件
                //广告位点击进行页面跳转
                dealJumpPage(mlivePicJumpUrl, mlivePicJumpType)
            }

            R.id.tvSearch -> {
                startActivity(Intent(context, HomeSearchActivity::class.java))
            }

            R.id.tvLocation -> {
                startActivity(Intent(context, ProvinceSelectActivity::class.java))
            }
        }
    }



    fun loadDataSuccess(count: Boolean) {
        // true means the server has no more pages, so the adapter shows its end state instead of
        // waiting for another load.
        if (count) { //数据已全部加载，不再加载更多
            recommendCourseAdapter?.loadMoreEnd()
        } else {//本次加载完成，可继续加载更多
            recommendCourseAdapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String) {
        // Marks the load-more attempt as failed on the recommend adapter, then shows the error
        // text to the user.
        recommendCourseAdapter?.loadMoreFail()
        toast(error)
    }
    fun getIndexInfoSuc(item: HomeResponse) {
        // The containers are cleared first so that a pull-to-refresh does not add a second copy of
        // every row; the safe calls skip any container that is null.
        llKingKongView?.removeAllViews()
        llHotNewsView?.removeAllViews()
        llRecommendPostView?.removeAllViews()
        context?.let { mContext ->
            if (!item.topPic.isNullOrEmpty()) {
                //轮播图
                xbanner.setAutoPlayAble(item.topPic!!.size > 1)
                xbanner.setPageTransformer(Transformer.Default)
                xbanner.setBannerData(item.topPic!!)
                xbanner.loadImage(BannerImageLoader(mContext))
                xbanner.setOnItemClickListener(BannerItemClickListener(this, item))
            }
            //金刚区
            item.kongPic?.forEachIndexed { index, data ->
                if (index == 0) {
                    createKingKongView(mContext, space16, space14, data)
                } else if (index == item.kongPic.lastIndex) {
                    createKingKongView(mContext, space14, space16, data)
                } else {
                    createKingKongView(mContext, space14, space14, data)
                }
            }
            //直播课程banner
            if (!item.livePic.isNullOrEmpty()) {
                ivLivePic.visibility = View.VISIBLE
                // Only the first livePic entry is used; its URL and type are kept for the click on
                // ivLivePic.
                mlivePicJumpUrl = item.livePic!![0].jumpUrl ?: ""
                mlivePicJumpType = item.livePic!![0].jumpType ?: 0
                GlideUtils.loadRadiusImage(mContext, item.livePic!![0]?.picUrl, ivLivePic)
            } else {
                ivLivePic.visibility = View.GONE
            }
            //热点新闻
            if (!item.topNews.isNullOrEmpty()) {
                tvHotNews.visibility = View.VISIBLE
                // Each news row except the last is followed by a divider line.
                item.topNews.forEachIndexed { index, data ->
                    if (index == item.topNews.lastIndex) {
                        createHotNewsView(mContext, data, true)
                    } else {
                        createHotNewsView(mContext, data, false)
                    }
                }
            } else {
                tvHotNews.visibility = View.GONE
            }
            //推荐职位
            if (!item.topJobs.isNullOrEmpty()) {
                tvRecommendPost.visibility = View.VISIBLE
                // Job rows have no dividers; each one is spaced by its own 12dp bottom margin.
                item.topJobs?.forEach {
                    createPostView(mContext, it)
                }

            } else {
                tvRecommendPost.visibility = View.GONE
            }
        }
    }

    fun getCourseInfoSuc(item: TopCourseResponse) {
        // The containers filled by this response are cleared before rebuilding; the free course
        // list is a RecyclerView and is updated through LiveData instead.
        llRecommendMajorView?.removeAllViews()
        llRecommendSchoolView?.removeAllViews()
        llLiveCourseView?.removeAllViews()
        mCourseType = item.courseType ?: 0
        mCoursePrice = item.coursePrice ?: 0
        context?.let { context ->
            //推荐专业
            if (!item.specialtyList.isNullOrEmpty()) {
                tvRecommendMajor.visibility = View.VISIBLE
                // Uses the same first, middle and last margin rule as the icon row, with 16dp at
                // the outer edges and 5.5dp between items.
                item.specialtyList?.forEachIndexed { index, data ->
                    if (index == 0) {
                        createMajorView(context, space16, space5, data)
                    } else if (index == item.specialtyList.lastIndex) {
                        createMajorView(context, space5, space16, data)
                    } else {
                        createMajorView(context, space5, space5, data)
                    }
                }
            } else {
                tvRecommendMajor.visibility = View.GONE
            }
            //推荐院校
            if (!item.schoolList.isNullOrEmpty()) {
                tvRecommendSchool.visibility = View.VISIBLE
                item.schoolList?.forEachIndexed { index, data ->
                    if (index == 0) {
                        createSchoolView(context, space16, space5, data)
                    } else if (index == item.schoolList.lastIndex) {
                        createSchoolView(context, space5, space16, data)
                    } else {
                        createSchoolView(context, space5, space5, data)
                    }
                }
            } else {
                tvRecommendSchool.visibility = View.GONE
            }
            //免费课程
            mViewModel.freeCourseLivaData.setValueProperty(FreeCourseListUpdater(this, item))
            //直播课程
            if (!item.liveCourse.isNullOrEmpty()) {
                tvLiveCourse.visibility = View.VISIBLE
                // A divider follows every live course row except the last one.
                item.liveCourse?.forEachIndexed { index, data ->
                    if (index == item.liveCourse.lastIndex) {
                        createLiveCourseView(context, data, true)
                    } else {
                        createLiveCourseView(context, data, false)
                    }
                }
            } else {
                tvLiveCourse.visibility = View.GONE
            }

        }
    }

    //金刚区数据显示
    private fun createKingKongView(context: Context, leftMargin: Int, rightMargin: Int, data: BannerBean) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = leftMargin
        lp.rightMargin = rightMargin
        // Inflating with a null parent drops the layout params from the XML root, which is why lp
        // is set by hand on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.home_item_icon, null)
        view.layoutParams = lp
        val minorIconLayout: LinearLayout = view.findViewById(R.id.minorIconLayout)
        val iv_cover: ImageView = view.findViewById(R.id.iv_cover)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        tv_title.text = data.subject ?: ""
        GlideUtils.loadRadiusImage(context, data?.picUrl, iv_cover)
        // The click goes on the inner minorIconLayout, not on the inflated root.
        minorIconLayout.setOnClickListener(BannerClickListener(this, data))
        llKingKongView.addView(view)
    }

    //专业数据显示
    private fun createMajorView(context: Context, leftMargin: Int, rightMargin: Int, data: TopSpecialty) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = leftMargin
        lp.rightMargin = rightMargin
        val view = LayoutInflater.from(context).inflate(R.layout.home_item_recommend_major_1_3, null)
        view.layoutParams = lp
        val rlMajor: RelativeLayout = view.findViewById(R.id.rlMajor)
        val ivCover: ImageView = view.findViewById(R.id.ivCover)
        val tvSpecialName: TextView = view.findViewById(R.id.tvSpecialName)
        tvSpecialName.text = data.name ?: ""
        GlideUtils.loadRadiusImage(context, data?.specialtyCover, ivCover)
        rlMajor.setOnClickListener(TopSpecialtyClickListener(this, data))
        llRecommendMajorView.addView(view)
    }

    //院校信息显示
    private fun createSchoolView(context: Context, leftMargin: Int, rightMargin: Int, data: TopSchool) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = leftMargin
        lp.rightMargin = rightMargin
        val view = LayoutInflater.from(context).inflate(R.layout.home_item_recommend_school_1_3, null)
        view.layoutParams = lp
        val cvRecommendSchool: CardView = view.findViewById(R.id.cvRecommendSchool)
        val ivCover: ImageView = view.findViewById(R.id.ivCover)
        val tvSchoolName: TextView = view.findViewById(R.id.tvSchoolName)
        val tvEnglishName: TextView = view.findViewById(R.id.tvEnglishName)
        val tvTag1: TextView = view.findViewById(R.id.tvTag1)
        val tvTag2: TextView = view.findViewById(R.id.tvTag2)
        val tvTag3: TextView = view.findViewById(R.id.tvTag3)
        tvEnglishName.text = data.nameEn ?: ""
        tvSchoolName.text = data.name ?: ""
        GlideUtils.loadRadiusImage(context, data?.firstCover, ivCover)
        val list = data.levelNameList
        // Tags shown follow the list size: none for 0, one for 1, two for 2, and the first three
        // for 3 or more, so a list of five levels shows only its first three.
        when (list?.size ?: 0) {
            0 -> {
                tvTag1.visibility = View.GONE
                tvTag2.visibility = View.GONE
                tvTag3.visibility = View.GONE
            }

            1 -> {
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.GONE
                tvTag3.visibility = View.GONE
                tvTag1.text = list?.get(0)
            }

            2 -> {
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.VISIBLE
                tvTag3.visibility = View.GONE
                tvTag1.text = list?.get(0)
                tvTag2.text = list?.get(1)
            }

            else -> {
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.VISIBLE
                tvTag3.visibility = View.VISIBLE
                tvTag1.text = list?.get(0)
                tvTag2.text = list?.get(1)
                tvTag3.text = list?.get(2)
            }
        }
        cvRecommendSchool.setOnClickListener(TopSchoolClickListener(this, data))
        llRecommendSchoolView.addView(view)
    }

    //直播课程信息显示
    private fun createLiveCourseView(context: Context, course: TopCourse, isLast: Boolean) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each live course card gets a 13dp bottom margin before the divider that may follow it.
        lp.bottomMargin = DisplayUtils.dp2px(13f)
        val view = LayoutInflater.from(context).inflate(R.layout.home_item_live_course_1_3, null)
        view.layoutParams = lp
        val lpLine = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The divider is inflated on every call but added only when the row is not the last one.
        val viewLine = LayoutInflater.from(context).inflate(R.layout.home_item_line_1_3, null)
        viewLine.layoutParams = lpLine
        val llLiveCourse = view.findViewById<LinearLayout>(R.id.llLiveCourse)
        val ivCover = view.findViewById<ImageView>(R.id.ivCover)
        val tvCourseName = view.findViewById<TextView>(R.id.tvCourseName)
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        val ivLive = view.findViewById<ImageView>(R.id.ivLive)
        val tvLookTimes = view.findViewById<TextView>(R.id.tvLookTimes)
        val tvMoney = view.findViewById<TextView>(R.id.tvMoney)
        tvCourseName.text = course.courseName ?: ""
        tvLookTimes.text = (course.browseNum ?: 0).toString()
        //价格为0时显示免费
        tvMoney.text = if (course.price == 0f) "￥ 免费" else "￥ ${course.price}"
        //1表示直播中
        if (course.isLive == 1) {
            tvStatus.text = "正在直播"
            ivLive.visibility = View.VISIBLE
            GlideUtils.loadDrawable(context, R.drawable.view_living, ivLive)
        } else {
            val conn = course.startTimeFormat ?: ""
            if (conn.isNotEmpty()) {
                val startTip = "直播时间：$conn"
                // The color range 0 to 5 spans the five characters of the start-time label, so the
                // time that follows keeps its default color.
                tvStatus.text = startTip.formatStringColor(Color.parseColor("#777777"), 0, 5)
            } else {
                tvStatus.text = ""
            }
            ivLive.visibility = View.GONE
        }
        GlideUtils.loadRadiusImage(context, course?.courseCover, ivCover)
        // The click listener gets the course and context rather than the fragment.
        llLiveCourse.setOnClickListener(TopCourseClickListener(course, context))
        llLiveCourseView.addView(view)
        if (!isLast) {
            llLiveCourseView.addView(viewLine)
        }
    }

    //热点新闻信息显示
    private fun createHotNewsView(context: Context, hotNew: TopNews, last: Boolean) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val inflate: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflate.inflate(R.layout.home_item_hot_news_1_3, null)
        view.layoutParams = lp
        val viewLine = LayoutInflater.from(context).inflate(R.layout.home_item_line_1_3, null)
        viewLine.layoutParams = lp
        val llHotNews: LinearLayout = view.findViewById(R.id.llHotNews)
        val iv_cover: ImageView = view.findViewById(R.id.iv_cover)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        tvTitle.text = hotNew.subject ?: ""
        // A missing timestamp is passed to the date formatter as 0.
        val timeStamp = hotNew.dateline ?: 0L
        tvTime.text = DateUtil.timeToDate(timeStamp)
        GlideUtils.loadRadiusImage(context, hotNew.picUrl, iv_cover)
        llHotNews.setOnClickListener(TopNewsClickListener(this, hotNew))
        llHotNewsView.addView(view)
        // No divider goes after the last news row, so the list ends without a trailing line.
        if (!last) {
            llHotNewsView.addView(viewLine)
        }
    }

    //推荐职位信息显示
    private fun createPostView(context: Context, topJob: TopJobs) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.bottomMargin = DisplayUtils.dp2px(12f)
        val view = LayoutInflater.from(context).inflate(R.layout.home_item_recommend_post_1_3, null)
        view.layoutParams = lp
        val llRecommendPost: LinearLayout = view.findViewById(R.id.llRecommendPost)
        val tvPost: TextView = view.findViewById(R.id.tvPost)
        val tvSalary: TextView = view.findViewById(R.id.tvSalary)
        val tvCompany: TextView = view.findViewById(R.id.tvCompany)
        val tvArea: TextView = view.findViewById(R.id.tvArea)
        val tvType: TextView = view.findViewById(R.id.tvType)
        tvPost.text = topJob.subject ?: ""
        tvSalary.text = topJob.salary ?: ""
        tvCompany.text = topJob.company ?: ""
        tvArea.text = topJob.city ?: ""
        tvType.text = topJob.cateName ?: ""
        llRecommendPost.setOnClickListener(TopJobsClickListener(this, topJob))
        llRecommendPostView.addView(view)
    }

    fun dealJumpPage(jumpUrl: String, jumpType: Int) {
        // Does nothing when the fragment is detached and has no context.
        context?.let {
            ActionUtil.dealJumpUrl(it, jumpUrl, jumpType)
        }
    }

    //跳转至课程列表页
    fun toCourseListPage(courseType: Int, coursePrice: Int) {
        val intent = Intent(context, CourseListActivity::class.java)
        // Both filters are sent as extras, and the home-page flag tells CourseListActivity where
        // it was opened from.
        intent.putExtra(Constants.Key.COURSE_TYPE, courseType)
        intent.putExtra(Constants.Key.COURSE_PRICE, coursePrice)
        intent.putExtra(Constants.Key.IS_FROM_HOME_PAGE, true)
        startActivity(intent)
    }
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.HOME_PROVINCE_CHANGED -> {
                val data = event.data as ProvinceDetail
                // A refetch happens only when the chosen province differs from the current adcode,
                // so picking the same province again does nothing.
                if (data.adcode != adcode) {
                    adcode = data.adcode ?: ""
                    // Coordinates are cleared so the course request uses only the new province
                    // code and not a position from the old location.
                    latitude = ""
                    longitude = ""
                    refreshData()
                }
            }

            Constants.EventCode.HOME_REFRESH_FINISH -> {//刷新完成，停止下拉刷新
                // finishRefresh is called only while a pull-to-refresh is running.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun isUseEventBus(): Boolean = true
}
