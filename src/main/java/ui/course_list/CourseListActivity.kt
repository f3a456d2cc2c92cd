/*
 * Shows a course list with pull-to-refresh, load-more and three dropdown filter popups (sort,
 * price and type, category) anchored below llSort. initViews reads an optional home-page preset of
 * type and price and passes it to the view model. It then requests the filter options, and their
 * arrival in getSelectFiledSuc builds the popups with default and preset selections. initData
 * builds the adapter from content already held, and loadDataSuccess or loadDataFail close the
 * loading dialog and refresh header and set the load-more state.
 */
package ui.course_list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import contants.Constants

import kotlinx.android.synthetic.main.course_list_layout.*

import model.CourseScreenInfo
import model.CourseSortCategories
import model.CourseSortFiled

import pop.CourseClassifyPop
import pop.CoursePricePop
import pop.CourseSortPop

import ui.home_search.HomeSearchActivity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.extended.inflate
import util.toast

import widget.LoadingDialog

class CourseListActivity : MainBaseActivity<CourseListViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Null until getSelectFiledSuc builds it, so tab taps before the filter options arrive open
     * nothing.
     */
    private var sortPop: CourseSortPop? = null
    private var pricePop: CoursePricePop? = null
    private var classifyPop: CourseClassifyPop? = null
    /**
     * Ids from the launch intent when opened from the home page, otherwise 0; getSelectFiledSuc
     * preselects the price and type items whose id matches.
     */
    private var courseType: Int = 0
    private var coursePrice: Int = 0
    private var isFronHome: Boolean = false
    /**
     * Set only by initData when content is already present; while null, the empty view and load
     * callbacks change nothing.
     */
    internal var adapter: CourseListAdapter? = null
    internal val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onNoDoubleClick(v: View) {
        // Each filter tab highlights itself, clears the other two, closes the other popups and
        // then opens its own.
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.tvSearch -> startActivity(Intent(this, HomeSearchActivity::class.java))
            R.id.cvSort -> {
                cvSort.setTextSelected(true)
                cvScreen.setTextSelected(false)
                cvWhole.setTextSelected(false)

                if (pricePop?.isShowing == true) pricePop?.dismiss()
                if (classifyPop?.isShowing == true) classifyPop?.dismiss()

                // A null popup gives null here, not false, so nothing opens; an already open popup
                // stays open rather than toggling.
                if (sortPop?.isShowing == false) {
                    sortPop?.showAsDropDown(llSort)
                }
            }
            R.id.cvScreen -> {
                cvSort.setTextSelected(false)
                cvScreen.setTextSelected(true)
                cvWhole.setTextSelected(false)

                if (sortPop?.isShowing == true) sortPop?.dismiss()
                if (classifyPop?.isShowing == true) classifyPop?.dismiss()

                if (pricePop?.isShowing == false) {
                    pricePop?.showAsDropDown(llSort)
                }
            }
            R.id.cvWhole -> {
                cvSort.setTextSelected(false)
                cvScreen.setTextSelected(false)
                cvWhole.setTextSelected(true)

                if (pricePop?.isShowing == true) pricePop?.dismiss()
                if (sortPop?.isShowing == true) sortPop?.dismiss()

                if (classifyPop?.isShowing == false) {
                    classifyPop?.showAsDropDown(llSort)
                }
            }
        }
    }

    /**
     * 拿到筛选数据成功
     */
    internal fun getSelectFiledSuc(info: CourseScreenInfo?) {
        // Lists start empty so the popups are still built, with no options, when info or any of
        // its lists is null.
        val sortListData = arrayListOf<CourseSortFiled>()
        val priceListData = arrayListOf<CourseSortFiled>()
        val typeListData = arrayListOf<CourseSortFiled>()
        val categorieListData = arrayListOf<CourseSortCategories>()

        var pricePopSelectedPriceItem: CourseSortFiled? = null
        var pricePopSelectedTypeItem: CourseSortFiled? = null

        info?.let {

            it.sortFiled?.let { sort ->
                if (sort.isNotEmpty()) {
                    //默认选择第一个排序条件
                    sort[0].isSelected = true
                }
                sortListData.addAll(sort)
            }


            // Every price item whose id equals coursePrice is flagged, and if several match the
            // last becomes the preset; outside the home path coursePrice is 0, so an item with id
            // 0 would be preselected.
            if (it.coursePrice?.isNotEmpty() == true) {
                it.coursePrice.forEach { price ->
                    if (price.id == coursePrice) {
                        //表示是由从首页跳转过来的
                        price.isSelected = true
                        pricePopSelectedPriceItem = price
                    }
                }
            }
            it.coursePrice?.let { price ->
                priceListData.addAll(price)
            }


            if (it.courseType?.isNotEmpty() == true) {
                // Same matching for types against courseType; with no match the preset type stays
                // null.
                it.courseType.forEach { type ->
                    if (type.id == courseType) {
                        type.isSelected = true
                        pricePopSelectedTypeItem = type
                    }
                }
            }
            it.courseType?.let { type ->
                typeListData.addAll(type)
            }


            it.categories?.let { categories ->
                if (categories.isNotEmpty()) {
                    categories[0].isSelected = true
                }
                categorieListData.addAll(categories)
            }
        }

        // Each call replaces the popup fields with new instances built from these lists.
        sortPop = CourseSortPop(this, sortListData, selectFun = SortSelectedListener(this))
        pricePop = CoursePricePop(this, typeListData, priceListData, selectFun = CourseTypePriceSelectHandler(this))
        //设置默认选中的价格
        pricePop?.selectedPrice = pricePopSelectedPriceItem
        // Null when no type matched, as selectedPrice is when no price matched.
        pricePop?.selectedType = pricePopSelectedTypeItem

        classifyPop = CourseClassifyPop(this, categorieListData, selectFun = CategorySelectHandler(this))

        // These listeners clear the matching tab's highlight however the popup closes, including
        // when another tab's click dismisses it; that click has already set its own tab, so only
        // the closed one is cleared.
        classifyPop?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                cvWhole.setTextSelected(false)
            }
        })

        pricePop?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                cvScreen.setTextSelected(false)
            }
        })

        sortPop?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                cvSort.setTextSelected(false)
            }
        })
    }

    /**
     * 初始化数据列表
     */
    override fun initData() {
        // Runs only if content already has a value; the same list instance backs the adapter, the
        // item click lookup and the load-more listener.
        mViewModel.contentLivaData.value?.let {
            val listAdapter = CourseListAdapter(it)

            rv_list.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            listAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    it[position].let {
                        ActivityUtils.gotoDetailActivity(-1, -1, it, this@CourseListActivity)
                    }
                }
            })

            // Attaches the adapter to rv_list, then registers load-more on the same view.
            listAdapter.bindToRecyclerView(rv_list)
            listAdapter.setOnLoadMoreListener(LoadMoreListener(it, this), rv_list)
            adapter = listAdapter
        }
    }

    /**
     * 界面初始化
     */
    override fun initViews() {
        // Registers this activity as click listener for back, search and the three filter tabs.
        setOnClickListener(this, ivBack, cvWhole, cvScreen, cvSort, tvSearch)
        //下拉刷新
        refreshLayout.setOnRefreshListener(RefreshListener(this))


        intent?.let {
            // A missing extra means false, and then type and price are not read and stay 0.
            isFronHome = it.getBooleanExtra(Constants.Key.IS_FROM_HOME_PAGE, false)
            if (isFronHome) {
                courseType = it.getIntExtra(Constants.Key.COURSE_TYPE, 0)
                coursePrice = it.getIntExtra(Constants.Key.COURSE_PRICE, 0)

                //从首页跳转过来的
                mViewModel.refreshCourseType(courseType, coursePrice)
            }
        }

        //获取排序选项
        mViewModel.getCourseSelectFiled(SelectFiledSucReference(this))
    }

    override fun getLayoutID(): Int = R.layout.course_list_layout

    override fun regObserver() {
        // Page changes and content changes each go to their own observer holding this activity.
        observe(mViewModel.pageLiveData, PageObserver(this))
        observe(mViewModel.contentLivaData, CourseListObserver(this))
    }

    /**
     * 设置空布局
     */
    internal fun setEmptyView() {
        // Does nothing if context is null, the layout fails to inflate or the adapter is not yet
        // built.
        context?.let {
            val emptyView = inflate(it, R.layout.common_no_data_view, null)
            emptyView?.let {
                val tvText = emptyView.findViewById<TextView>(R.id.tvText)
                val ivImage = emptyView.findViewById<ImageView>(R.id.ivImage)
                tvText.text = Constants.CommonStr.COMMON_NO_DATA
                ivImage.setImageResource(R.drawable.common_no_data)
                adapter?.setEmptyView(emptyView)
            }
        }
    }

    /**
     * 获取数据成功
     */
    internal fun loadDataSuccess(isComplete: Boolean) {
        // isComplete true ends load-more for good; false just finishes this page so more can load.
        loadingDialog.dismiss()
        refreshComplete()
        if (isComplete) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
    }

    /**
     * 获取数据失败
     */
    internal fun loadDataFail(error: String) {
        loadingDialog.dismiss()
        refreshComplete()
        adapter?.loadMoreFail()
        toast(error)
    }

    /**
     * 刷新结束
     */
    private fun refreshComplete() {
        // Finishes the header only while refreshing, so load-more results leave it untouched.
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
    }
}
