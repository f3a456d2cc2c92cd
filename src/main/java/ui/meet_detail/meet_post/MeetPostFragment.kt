/*
 * Shows a paged list of jobs for one meet. The view model owns the list and the page number.
 * Calling loadData changes the page, the fragment's page observer calls getPostListInfo, and the
 * callbacks tell the adapter whether more pages remain. A change to the content triggers a redraw
 * and, when the list is empty, the no-data view.
 */
package ui.meet_detail.meet_post

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.common_no_data_view.view.*
import kotlinx.android.synthetic.main.meet_post_list_layout.*

import ui.post_list.PostListAdapter

import unnamed.MainBaseFragment

import util.extended.inflate
import util.toast

class MeetPostFragment : MainBaseFragment<MeetPostViewModel>() {

    /**
     * Must be set before the page observer fires, because it is sent with every list request.
     */
    var meetId = 0;

    private var adapter: PostListAdapter? = null


    override fun getLayoutID() = R.layout.meet_post_list_layout

    override fun regObserver() {
        //当页码改变 查询数据
        observe(mViewModel.pageLiveData) {
            mViewModel.getPostListInfo(meetId, ::loadDataSuccess, ::loadDataFail)
        }
        //当内容改变 刷新页面
        observe(mViewModel.contentLivaData) {
            // Redraws from the list the adapter was built with.
            adapter?.notifyDataSetChanged()
            if (isEmpty()) setEmptyView()
        }
    }

    override fun initViews(view: View) {
        rv_list.setBackgroundColor(Color.parseColor("#F7F8FA"))
    }

    override fun initData() {
        // No adapter is built if the list value is null, and every adapter call then uses safe
        // calls and does nothing.
        mViewModel.contentLivaData.value?.let { dataList ->
            adapter = PostListAdapter(dataList).apply {
                rv_list.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                // The click listener gets the same list object, so a position maps to the row
                // shown.
                setOnItemChildClickListener(
                        PostItemClickListener(
                                list = dataList,
                                fragment = this@MeetPostFragment
                        )
                )
                bindToRecyclerView(rv_list)
                // Reaching the end of the list calls loadData, which changes pageLiveData and so
                // starts the next fetch.
                setOnLoadMoreListener(
                        BaseQuickAdapter.RequestLoadMoreListener { mViewModel.loadData() },
                        rv_list
                )
            }
        }
    }

    //列表没数据 显示empty view
    private fun setEmptyView() {
        activity?.let {
            // If inflation returns null, no empty view is set.
            inflate(it, R.layout.common_no_data_view, null)?.run {
                tvText.text = Constants.CommonStr.COMMON_NO_DATA
                ivImage.setImageResource(R.drawable.common_no_data)
                adapter?.setEmptyView(this)
            }
        }
    }

    private fun loadDataSuccess(isComplete: Boolean) {
        // Elvis binds tighter than <, so this reads (size ?: 0) < 15. For example, 12 items gives
        // loadMoreEnd(true), while 30 items gives false.
        if (isComplete) adapter?.loadMoreEnd(mViewModel.contentLivaData.value?.size ?: 0 < 15)
        else adapter?.loadMoreComplete()
    }

    private fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }
}
