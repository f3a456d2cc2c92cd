/*
 * Runs the circle home screen. It first gets a location: on first launch it asks for coarse
 * location permission, and on later launches it reads the location directly. Either path ends by
 * loading index data and circle category data through the view model. Index data fills the top
 * banner, the icon grid (via kingKongLiveData) and the live and test images, whose jump targets
 * are kept for clicks. Category data rebuilds the hand-built tab strip and one ArticleFragment
 * page per category; refreshTabStatus keeps tab styling, the ViewPager page and the strip's scroll
 * position in step.
 */
package ui.circle_home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.briteria.main.R
import com.stx.xhb.androidx.transformers.Transformer

import contants.Constants

import kotlinx.android.synthetic.main.circle_home_layout.*

import model.AddressInfo
import model.CircleCategory
import model.CircleHomeCateResp
import model.Event
import model.GaodeLocation
import model.HomeResponse
import model.ModelStaticData
import model.ProvinceDetail

import ui.circle_home.article.ArticleFragment
import ui.course_list.CourseListActivity
import ui.home_search.HomeSearchActivity
import ui.province_select.ProvinceSelectActivity
import ui.publish_post.PublishPostActivity

import unnamed.MainBaseFragment

import util.ActionUtil
import util.DisplayUtils
import util.GaodeLocationUtil
import util.GlideUtils
import util.NoneDoubleClick
import util.SharePreferenceUtil
import util.rxpermissions.checkLocationPermission
import util.rxpermissions.isLocServiceEnable
import util.rxpermissions.requestRxPermission

import widget.TipTwoDialog

/**
 * 圈子首页
 */
class CircleHomeFragment: MainBaseFragment<CircleHomeViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Created in initViewPager, called from initData; until then the ?. call in
     * getCircleHomeCategoryInfoSuc skips setting pages.
     */
    private var mFragmentAdapteradapter: CircleFragmentAdapter? = null
    /**
     * Horizontal scroll position of the tab strip, reread and then advanced by refreshTabStatus.
     */
    private var mOffset = 0

    /**
     * Jump type and URL for the test and live images, filled by getIndexInfoSuc and passed to
     * dealJumpPage on click; 0 and "" until data arrives.
     */
    private var mTestPicJumpType = 0
    private var mlivePicJumpType = 0

    /**
     * Set to the screen width in initTab and used as the visible width of the tab strip when
     * working out how far to scroll.
     */
    private var scrollViewWidth = 0
    /**
     * Either the located code cut to its first two characters plus "0000", or the adcode of a
     * ProvinceDetail event; "" when neither is known.
     */
    var adcode = ""
    private var longitude = ""
    private var latitude = ""
    private var mlivePicJumpUrl = ""
    private var mTestPicJumpUrl = ""
    var imageAdapter: KingKongAdapter? = null

    /**
     * One page per category in mTabDataList order, so a page index is also a tab index.
     */
    var fragments = mutableListOf<ArticleFragment>()
    /**
     * Filled inside tv.post callbacks, so it can lag behind mTabDataList until every tab has been
     * laid out.
     */
    var mTabList= mutableListOf<RelativeLayout>()
    /**
     * Categories from the last non-empty categoryVo; ivPost reads the entry at the current page.
     */
    private var mTabDataList = mutableListOf<CircleCategory>()

    override fun getLayoutID(): Int {
        return R.layout.circle_home_layout
    }

    override fun isUseEventBus() = true

    override fun initViews(view: View) {
        // Clicks on these views go through NoneDoubleClick to onNoDoubleClick.
        setOnClickListener(this, tvSearch, tvLocation, ivLivePic, ivTestPic, tvMore, ivPost)
        // Every path out of requestPermission ends in refreshData, so the first data load starts
        // here.
        requestPermission()
        refreshLayout.setOnRefreshListener { refreshLayout ->
            // 下拉刷新接口--调用点
            // 刷新首页
            mViewModel.getIndexInfo({
                getIndexInfoSuc(it)
            }, {
                refreshLayout.finishRefresh(true)
            })
            // 刷新圈子相关
            mViewModel.getCircleHomeCategoryInfo {
                getCircleHomeCategoryInfoSuc(it)
            }

        }

        // 监听AppBar偏移，完全展开时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            refreshLayout.setEnableRefresh(verticalOffset >= 0)
        })
    }

    /**
     * 默认初始化数据
     */
    override fun initData() {
        // Must run before any category response so the pager adapter exists when setNewFragments
        // is called.
        initViewPager()
        // The grid adapter is built only if kingKongLiveData already holds a list; the observer in
        // regObserver only updates an adapter that already exists.
        mViewModel.kingKongLiveData.value?.let {
            imageAdapter = KingKongAdapter(it) // 将数据传入
            // Five icons per row.
            rv_image.layoutManager = GridLayoutManager(rv_image.context, 5).apply {
                this.orientation = GridLayoutManager.VERTICAL
            }
            imageAdapter?.setOnItemChildClickListener(BannerChildClickListener(it, this))
            imageAdapter?.bindToRecyclerView(rv_image)
        }
    }

    /**
     * 订阅viewModel层数据回调
     */
    override fun regObserver() {
        // getIndexInfoSuc writes this LiveData, and new lists are pushed into the grid here.
        observe(mViewModel.kingKongLiveData) { items ->
            imageAdapter?.setNewData(items)
        }
        // Set by getLocation and receiveEvent; only a non-null value changes the label.
        observe(mViewModel.provinceLivaData) { textProvince ->
            textProvince?.let {
                tvLocation.text = it.name
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivPost -> {
                // 判断当前tab 圈子id
                val intent = Intent(context, PublishPostActivity::class.java)
                // Page index equals tab index; getOrNull falls back to id 0 and an empty name
                // before categories load or when the index is out of range.
                val curPage = mViewPager.currentItem
                intent.putExtra(Constants.Key.CIRCLET_CATEGORY_ID, mTabDataList.getOrNull(curPage)?.categoryId ?: 0)
                intent.putExtra(Constants.Key.CIRCLET_CATEGORY_NAME, mTabDataList.getOrNull(curPage)?.categoryName ?: "")
                startActivity(intent)
            }
            R.id.tvMore -> startActivity(Intent(context, CourseListActivity::class.java))
            R.id.ivTestPic -> dealJumpPage(mTestPicJumpUrl, mTestPicJumpType)
            R.id.ivLivePic -> dealJumpPage(mlivePicJumpUrl, mlivePicJumpType)
            R.id.tvSearch -> startActivity(Intent(context, HomeSearchActivity::class.java))
            R.id.tvLocation -> {
                startActivity(Intent(context, ProvinceSelectActivity::class.java))
            }


        }
    }

    /**
     * 外部跳转
     */
    fun dealJumpPage(jumpUrl: String, jumpType: Int) {
        // With no context (fragment detached) the tap does nothing.
        context?.let {
            ActionUtil.dealJumpUrl(it, jumpUrl, jumpType)
        }
    }

    /**
     * 请求权限
     */
    private fun requestPermission() {
        // Defaults to true, so the first call on a fresh install shows the prompt.
        val isFirst = SharePreferenceUtil.getInstance().getValue(Constants.Key.IS_FIRST_LAUNCH, true)
        if (isFirst) {
            // 第一次运行弹出授权弹框
            SharePreferenceUtil.getInstance().setValue(Constants.Key.IS_FIRST_LAUNCH, false)
            // A refusal, whether retry or sent to settings, still loads data, just without a
            // location.
            requestRxPermission(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                granted = {
                    getLocation()
                },
                again = {
                    refreshData()
                },
                toSetting = {
                    refreshData()
                })
        } else {
            getLocation()
        }
    }

    /**
     * 获取定位
     */
    fun getLocation() {
        context?.let {
            // Needs both the location service on and the permission granted; otherwise only the
            // dialog is shown and refreshData is not called from here.
            if (it.isLocServiceEnable() && it.checkLocationPermission()) {
                GaodeLocationUtil(it).setGaodeLocatinListener(object : GaodeLocationUtil.GaodeLocationListener {
                    override fun onLocation(location: GaodeLocation?) {
                        latitude = location?.latitude.toString()
                        longitude = location?.longitude.toString()
                        val province = location?.province.toString()
                        // Example: "330106" becomes "330000"; a null code or one shorter than two
                        // characters gives "".
                        adcode = location?.adCode?.takeIf { code -> code.length >= 2 }?.substring(0, 2)?.plus("0000") ?: ""
                        Log.e("Location", "latitude-->$latitude,longitude-->$longitude,province-->$province")
                        // The stored address keeps the full adCode, not the shortened one.
                        ModelStaticData.setAddressInfo(AddressInfo(latitude, longitude, location?.city ?: "", location?.adCode ?: ""))
                        // The observer in regObserver shows the name of this value in tvLocation.
                        mViewModel.provinceLivaData.setValue(LocationProvinceProvider(this@CircleHomeFragment, province))
                        // Both success and failure call refreshData, so data always loads after
                        // the location attempt ends.
                        refreshData()
                    }

                    override fun fail(code: Int) {
                        Log.e("Location", "定位失败,code->" + code)
                        refreshData()
                    }
                })
            } else {
                TipTwoDialog(it, LocationPermissionDialogBinder(this@CircleHomeFragment)).show()
            }
        }
    }


    /**
     * 下拉刷新数据接口
     */
    fun refreshData() {
        // Same two requests as pull-to-refresh; the two responses are handled independently.
        mViewModel.getIndexInfo({
            getIndexInfoSuc(it)
        }, {
            refreshLayout.finishRefresh(true)
        })

        mViewModel.getCircleHomeCategoryInfo {
            getCircleHomeCategoryInfoSuc(it)
        }
    }

    /**
     * 圈子相关信息返回主题文章数据
     */
    fun getCircleHomeCategoryInfoSuc(circleHomeResponse: CircleHomeCateResp) {
        //  -------------  circleHomeResponse.topicVo 话题信息  -------------
        circleHomeResponse.topicVo?.let {
            // At most two topics are shown, each wrapped in #; any more are ignored, and a null
            // list hides both.
            if (it.isEmpty()) {
                tvTopic1.visibility = View.GONE
                tvTopic2.visibility = View.GONE
            } else if (it.size == 1) {
                tvTopic1.visibility = View.VISIBLE
                tvTopic2.visibility = View.GONE
                tvTopic1.text = "#${it[0].name}#"
            } else {
                tvTopic1.visibility = View.VISIBLE
                tvTopic2.visibility = View.VISIBLE
                tvTopic1.text = "#${it[0].name}#"
                tvTopic2.text = "#${it[1].name}#"
            }
        } ?: run {
            tvTopic1.visibility = View.GONE
            tvTopic2.visibility = View.GONE
        }
        //  -------------  circleHomeResponse.topArticleVo 文章信息  -------------
        circleHomeResponse.topArticleVo?.let {
            if (it.isNotEmpty()) {
                llTopic.visibility = View.VISIBLE
                // Cleared first so repeated responses replace the rows instead of stacking them.
                llTopic.removeAllViews()
                it.forEach{ topArticle->
                    createTopArticleItemView(topArticle.title ?: "")
                }
            } else {
                llTopic.visibility = View.GONE
            }
        } ?: run {
            llTopic.visibility = View.GONE
        }
        //  -------------  circleHomeResponse.categoryVo 分类信息  -------------
        circleHomeResponse.categoryVo?.let {
            // An empty or null list hides the strip but leaves the old tabs and pages in place.
            if (it.isNotEmpty()) {
                horizontal_scrollView.visibility = View.VISIBLE
                mTabDataList.clear()
                mTabList.clear()
                fragments.clear()
                mTabDataList.addAll(it)
                //初始化fragment
                fragments = ArrayList()
                for (i in 0 until mTabDataList.size) {
                    // A null categoryId gives a page built with 1.
                    val f = ArticleFragment(mTabDataList[i].categoryId ?: 1)
                    fragments.add(f)
                }
                // initTab needs an Activity; when detached the tab views are not rebuilt, while
                // the pages still are.
                activity?.let {
                    initTab(it)
                }
                mFragmentAdapteradapter?.setNewFragments(fragments)
            } else {
                horizontal_scrollView.visibility = View.GONE
            }
        } ?: run {
            horizontal_scrollView.visibility = View.GONE
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // Starts with the current fragments list, which is empty on first run; category responses
        // replace it via setNewFragments.
        mFragmentAdapteradapter = CircleFragmentAdapter(childFragmentManager, fragments)
        mViewPager.adapter = mFragmentAdapteradapter // 加载fragment
        // Keeps one page on each side of the current one alive.
        mViewPager.offscreenPageLimit = 1 // 缓存页数
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Swipes go through refreshTabStatus so the tab styling and strip scroll follow the
            // page.
            override fun onPageSelected(pos: Int) {
                refreshTabStatus(pos)
            }
        })
    }

    /**
     * 初始化tab
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initTab(context: Activity) {
        // A fresh list; tabs are appended only after each tab's post callback runs.
        mTabList = ArrayList()
        tab_list_view.removeAllViews() //先清除子view
        scrollViewWidth = DisplayUtils.getScreenWidth()
        val marginTop = DisplayUtils.dp2px(5f)
        for (i in 0 until mTabDataList.size) {
            val data = mTabDataList[i]
            // 加载TAB布局，布局中一个textView,一个line
            val tab = LayoutInflater.from(context).inflate(R.layout.circle_home_tab_layout, tab_list_view, false) as RelativeLayout
            val tv = tab.findViewById<TextView>(R.id.tv)
            val line = tab.findViewById<View>(R.id.line)
            tv.text = data.categoryName
            // Posted so it runs after layout, when tv.width and tv.bottom are measured; the tab is
            // added to mTabList at the same point.
            tv.post {
                // 指示线与文字等宽，位于文字下方
                val params = line.layoutParams as RelativeLayout.LayoutParams
                params.width = tv.width
                params.topMargin = tv.bottom + marginTop
                line.layoutParams = params
                mTabList.add(tab)
            }
            //设置点击监听，viewPager跳转
            tab.setOnClickListener { refreshTabStatus(i) }
            // 将TAB添加到布局上
            tab_list_view.addView(tab)
        }
    }

    /**
     * Bolds and enlarges the selected tab, hides the other indicator lines, moves the pager, then
     * scrolls the strip so the tab is fully visible. It reads child 0 as the line and child 1 as
     * the TextView of each tab layout.
     */
    fun refreshTabStatus(index: Int) {
        // Does nothing until every posted tab has reached mTabList, so early calls are dropped.
        if (mTabList.size == mTabDataList.size) {
            for (j in 0 until tab_list_view.childCount) {
                val tab = tab_list_view.getChildAt(j) as RelativeLayout
                val line = tab.getChildAt(0)
                val textView = tab.getChildAt(1) as TextView
                if (j == index) {
                    line.visibility = View.VISIBLE
                    textView.textSize = 18f
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                } else {
                    line.visibility = View.GONE
                    textView.textSize = 16f
                    textView.typeface = null
                }
            }
            // A change of page fires onPageSelected, which calls back in with the same index; that
            // pass changes nothing.
            mViewPager.currentItem = index // 改变viewPager的对应索引

            val tab = mTabList[index]
            mOffset = horizontal_scrollView.scrollX
            // Example: width 1080, mOffset 0, tab.right 1200: scroll right by 120 and mOffset
            // becomes 120.
            if (scrollViewWidth + mOffset < tab.right) { // 向右走
                // 计算当前到屏幕右侧距离，并且加上原来平移过的距离 大于布局长度的话 说明有一个标签没有全部显示完成，那么平移ScrollView
                horizontal_scrollView.smoothScrollBy(tab.right - (scrollViewWidth + mOffset), 0) //平移
                mOffset += tab.right - (scrollViewWidth + mOffset)
            }
            // Example: mOffset 300, tab.left 50: scroll by -250 and mOffset becomes 50, putting
            // the tab's left edge at the strip's left edge.
            if (mOffset > tab.left) { // 向左走
                // 让HorizontalScrollView 根据标签的移动而移动
                horizontal_scrollView.smoothScrollBy(tab.left - mOffset, 0) //平移
                mOffset += tab.left - mOffset
            }
        }
    }

    private fun createTopArticleItemView(text:String) {
        context?.let {
            val p = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Inflated without a parent, so full-width layout params are set by hand before
            // adding.
            val itemView = LayoutInflater.from(it).inflate(R.layout.circle_home_top_article_item, null)
            itemView.layoutParams = p
            val tvText = itemView.findViewById<TextView>(R.id.tvText)
            tvText.text = text
            llTopic.addView(itemView)
        }
    }

    /**
     * 首页返回数据
     */
    fun getIndexInfoSuc(homeResponse: HomeResponse) {
        context?.let {
            // 第一块 顶部图片
            if (homeResponse.topPic?.isNotEmpty() == true) {
                xbanner.visibility = View.VISIBLE
                // Autoplay only when there are two or more pictures.
                xbanner.setAutoPlayAble(homeResponse.topPic?.size ?: 0 > 1)
                xbanner.setPageTransformer(Transformer.Default) // Page切换效果
                xbanner.setBannerData(homeResponse.topPic)
                xbanner.loadImage(BannerImageLoader(it))
                // The click position indexes topPic; a position with no entry is ignored, and a
                // missing jump URL or type becomes "" or 0.
                xbanner.setOnItemClickListener { _, _, _, position ->
                    homeResponse.topPic?.getOrNull(position)?.let { bean ->
                        ActionUtil.dealJumpUrl(requireContext(), bean.jumpUrl ?: "", bean.jumpType ?: 0)
                    }
                }
            } else {
                xbanner.visibility = View.GONE
            }

            // 第二块 "金刚位"，通过LiveData进行数据的更新
            homeResponse.kongPic?.let { bannerList->
                if (bannerList.isNotEmpty()) {
                    // Only non-empty lists are pushed, so an empty kongPic keeps the icons already
                    // shown.
                    mViewModel.kingKongLiveData.setValueProperty {
                        bannerList
                    }
                }
            }

            // 第三块 直播图片
            if (homeResponse.livePic?.isNotEmpty() == true) {
                ivLivePic.visibility = View.VISIBLE
                // Only the first live entry is used for both the image and the tap target.
                mlivePicJumpUrl = homeResponse?.livePic!![0]!!.jumpUrl ?: ""
                mlivePicJumpType = homeResponse?.livePic!![0]!!.jumpType ?: 0
                GlideUtils.loadRadiusImage(it, homeResponse?.livePic!![0]!!.picUrl, ivLivePic)
            } else {
                ivLivePic.visibility = View.GONE
            }

            if (homeResponse.testPic?.isNotEmpty() == true) {
                ivTestPic.visibility = View.VISIBLE
                // Same as the live image: only the first test entry is used.
                mTestPicJumpUrl = homeResponse?.testPic!![0]!!.jumpUrl ?: ""
                mTestPicJumpType = homeResponse?.testPic!![0]!!.jumpType ?: 0
                GlideUtils.loadImage(it, homeResponse?.testPic!![0]!!.picUrl, ivTestPic)
            } else {
                ivTestPic.visibility = View.GONE
            }
        }
    }

    /**
     * 订阅消息
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        if (event.code == Constants.EventCode.HOME_PROVINCE_CHANGED) {
            // Assumes the data of this event code is a ProvinceDetail.
            val data = event.data as ProvinceDetail
            // Choosing the current province again changes nothing; a new one replaces adcode and
            // clears the coordinates, which belonged to the old location.
            if (data.adcode != adcode) {
                adcode = data.adcode ?: ""
                latitude = ""
                longitude = ""
                // 更新省份
                mViewModel.provinceLivaData.setValue(ProvinceDetailMapper(this, data))
            }
        }
    }

}
