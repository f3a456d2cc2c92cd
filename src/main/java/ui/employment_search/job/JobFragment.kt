/*
 * Shows paged job search results in a vertical list with a drop-down filter pop-up. Page-number
 * changes are observed by a PostListLoader, and list changes by a JobListChangeObserver. After
 * each page arrives, the adapter is told whether more can load. Sticky events switch the city,
 * close the filter pop-up or set the search keyword.
 */
package ui.employment_search.job

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.employment_search_fragment.*

import model.Event
import model.PostSearchListInfo
import model.ResumeCityDetail

import pop.PostSearchPop

import unnamed.MainBaseFragment

import util.NoneDoubleClick
import util.extended.inflate
import util.toast

class JobFragment(cityId: Int, postList: MutableList<PostSearchListInfo>) :
    MainBaseFragment<JobViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {
    private var postScreenPop: PostSearchPop? = null
    private var mCityId: Int = cityId
    private var mPostList: MutableList<PostSearchListInfo> = postList
    var adapter: PostListAdapter? = null
    override fun initViews(view: View) {
        setOnClickListener(this, tvScreen)
        // Setting the city also resets paging to page one, because refreshCityId calls refresh.
        mViewModel.refreshCityId(mCityId)
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvScreen -> {
                // A null pop-up counts as not showing; the pop-up exists only after initData ran
                // while a context was available.
                if (!(postScreenPop?.isShowing() ?: false)) {
                    flScreen.setBackgroundColor(Color.WHITE)
                    postScreenPop?.showAsDropDown(tvScreen)
                }
            }
        }
    }

    override fun initData() {
        initPop()
        // The adapter and both listeners share the list object the view model holds, so click
        // positions index the same data the adapter shows.
        mViewModel.contentLivaData.value?.let { list ->
            adapter = PostListAdapter(list)
            rv_list.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter?.onItemChildClickListener = JobItemChildClickListener(list, this)
            adapter?.bindToRecyclerView(rv_list)
            // Load-more is attached only here, so paging does nothing if the view model's list was
            // null at this point.
            adapter?.setOnLoadMoreListener(JobLoadMoreListener(list, this), rv_list)
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData, PostListLoader(this))
        //通过对比请求结果数据决定是否显示空布局

        observe(mViewModel.contentLivaData, JobListChangeObserver(this))
    }

    /**
     * Called after a page arrives; isComplete means the list already holds every result.
     */
    internal fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // Passing true hides the end footer when fewer than one 15-item page is loaded; e.g. 8
            // items end with no footer, while 40 items show it.
            adapter?.loadMoreEnd((mViewModel.contentLivaData.value?.size ?: 0) < 15)
        } else {
            // More remains, so the footer goes back to its ready state for the next load.
            adapter?.loadMoreComplete()
        }
    }

    internal fun loadDataFail(error: String) {
        // Marks the load-more footer as failed, then shows the error text.
        adapter?.loadMoreFail()
        toast(error)
    }

    /**
     * Builds the no-data view and sets it as the adapter's empty view; nothing happens when the
     * fragment has no context.
     */
    internal fun setEmptyView() {
        context?.let {
            val noDataView = inflate(it, R.layout.common_no_data_view, null)
            noDataView?.apply {
                val textView = findViewById<TextView>(R.id.tvText)
                val imageView = findViewById<ImageView>(R.id.ivImage)
                textView.text = Constants.CommonStr.NO_SEARCH_DATA
                imageView.setImageResource(R.drawable.no_search_data)
                adapter?.emptyView = this
            }
        }
    }

    /**
     * The filter pop-up gets the post list, a selection handler and a background setter, each
     * bound to this fragment.
     */
    private fun initPop() {
        context?.let {
            postScreenPop = PostSearchPop(
                it,
                mPostList,
                JobFilterSelectionHandler(
                    this
                ),
                ScreenBackgroundSetter(this)
            )
        }
    }

    override fun getLayoutID(): Int = R.layout.employment_search_fragment
    override fun isUseEventBus(): Boolean = true

    override fun receiveStickyEvent(event: Event<*>) {
        super.receiveStickyEvent(event)
        when (event.code) {
            Constants.EventCode.EMPLOYMENTT_SEARCH_SELECT_CITY -> {
                // Expects the event data to be a ResumeCityDetail; a missing city id is sent as 0.
                mViewModel.refreshCityId((event.data as ResumeCityDetail).cityId?:0)
            }
            Constants.EventCode.CLOSE_SCREEN_POP -> {
                if (postScreenPop?.isShowing() ?: false) {
                    // Restores the gray background, undoing the white one set when the pop-up
                    // opened.
                    flScreen.setBackgroundResource(R.drawable.common_gray_gradient_bg)
                    postScreenPop?.dismiss()
                }
            }
            Constants.EventCode.EMPLOYMENTT_SEARCH_KEYWORD_CHANGE -> {
                (event.data as String).apply {
                    // The keyword is always stored, but only a non-empty one restarts the search,
                    // so clearing it keeps the current results until the next refresh.
                    mViewModel.keyWordsLiveData.setValue(ConstantStringProvider(this))
                    if (isNotEmpty()) mViewModel.refresh()
                }
            }
            else -> {
            }
        }
    }
}
