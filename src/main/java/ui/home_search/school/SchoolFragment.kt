/*
 * Shows school search results for a keyword that arrives as a sticky event, and pages through them
 * with the adapter's load-more. A keyword change sets the view model's page to 1, and the page
 * observer then calls search. The search callbacks set the adapter's load-more state, while the
 * data observer refreshes the rows or shows an empty view. The loadMoreFailed flag is shared by
 * the failure callback and the load-more listener, so a failed page is retried instead of skipped.
 * initViews needs the view model's list to be set, which the view model's init block does.
 */
package ui.home_search.school

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import contants.Constants

import model.Event

import ui.school_major.SchoolMajorActivity

import unnamed.MainBaseFragment

import util.toast
import util.extended.inflate

class SchoolFragment : MainBaseFragment<SchoolViewModel>() {
    /**
     * Null until initViews builds it, and every use goes through a safe call, so callbacks that
     * run before then do nothing to the list.
     */
    private var adapter: SearchSchoolAdapter? = null
    /**
     * An empty keyword means no search: both the event handler and the page observer skip the
     * request.
     */
    private var keyWord: String = ""
    private var loadMoreFailed = false
    override fun getLayoutID(): Int {
        return R.layout.home_search_result_layout
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveStickyEvent(event: Event<*>) {
        super.receiveStickyEvent(event)
        if (event.code == Constants.EventCode.HOME_SEARCH_KEYWORD_CHANGE) {
            // The event data is cast directly, so it must be a String.
            keyWord = event.data as String
            if (keyWord.isNotEmpty()) {
                // A new keyword restarts the search from the first page
                mViewModel.pageLiveData.setValue { 1 }
            }
        }
    }

    override fun initViews(view: View) {
        mViewModel.dataLiveData.value?.let { self ->
            adapter = SearchSchoolAdapter(self)
            requireView().findViewById<RecyclerView>(R.id.rv_list).let {
                it.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            adapter?.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.cvContent -> {
                            // A missing school id is sent as 0.
                            val schoolId = self[position].nschoolId ?: 0
                            val intent = Intent(context, SchoolMajorActivity::class.java)
                            intent.putExtra(Constants.Key.SELECTED_SCHOOL_ID, schoolId)
                            startActivity(intent)
                        }
                    }
                }
            adapter?.bindToRecyclerView(requireView().findViewById(R.id.rv_list))
            // Load-more bumps the page number. The page observer then fetches the next page with
            // the current keyword. After a failed page, load-more requests the same page again.
            adapter?.setOnLoadMoreListener({
                if (loadMoreFailed) {
                    loadMoreFailed = false
                    mViewModel.search(keyWord, ::loadDataSuccess, ::loadDataFail)
                } else
                    mViewModel.loadData()
            }, requireView().findViewById(R.id.rv_list))
        }
    }

    override fun regObserver() {
        mViewModel.pageLiveData.observe {
            if (keyWord.isNotEmpty()) {
                mViewModel.search(keyWord, ::loadDataSuccess, ::loadDataFail)
            }
        }
        mViewModel.dataLiveData.observe {
            adapter?.notifyDataSetChanged()
            // Only an empty result list gets the no-data view; a non-empty list is shown as normal
            // rows.
            if (it.isEmpty())
                setEmptyView()
        }
    }

    override fun initData() {
    }

    private fun setEmptyView() {
        context?.let {
            // Inflated with no parent, and a new view is built each time the list comes back
            // empty.
            val emptyView = inflate(it, R.layout.common_no_data_view, null)
            emptyView?.let {
                val tvText = emptyView.findViewById<TextView>(R.id.tvText)
                val ivImage = emptyView.findViewById<ImageView>(R.id.ivImage)
                tvText.text = Constants.CommonStr.NO_SEARCH_DATA
                ivImage.setImageResource(R.drawable.no_search_data)
                adapter?.setEmptyView(emptyView)
            }
        }
    }

    /**
     * Called after a page arrives. If the list now holds the server's total, loadMoreEnd stops
     * further load-more; otherwise loadMoreComplete lets the next scroll ask for another page.
     */
    private fun loadDataSuccess(isComplete: Boolean) {
        loadMoreFailed = false
        if (isComplete)
            adapter?.loadMoreEnd()
        else
            adapter?.loadMoreComplete()
    }

    private fun loadDataFail(error: String) {
        loadMoreFailed = true
        adapter?.loadMoreFail()
        toast(error)
    }
}
