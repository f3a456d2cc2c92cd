/*
 * Shows specialty search results in a paged list driven by SpecialtyViewModel. A sticky keyword
 * event sets the page to 1. The page observer then runs the search, and the data observer
 * refreshes the adapter and adds the empty view. Load-more raises the page, which re-enters the
 * same observer. The success and fail callbacks then end, re-arm or fail the load-more state.
 */
package ui.home_search.specialty

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import model.Event
import ui.web.openWeb
import unnamed.MainBaseFragment
import util.extended.inflate
import util.toast

class SpecialtyFragment : MainBaseFragment<SpecialtyViewModel>() {
    var adapter: SearchSpecialtyAdapter? = null
    var keyWord = ""
    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun getLayoutID(): Int {
        return R.layout.home_search_result_layout
    }

    override fun initViews(view: View) {
        // The adapter wraps the list instance held by dataLiveData at this moment. Later results
        // appear only if that instance is updated in place. If the value were null, no adapter
        // would exist and every adapter?. call would do nothing.
        mViewModel.dataLiveData.value?.let {
            adapter = SearchSpecialtyAdapter(it)
            //LinearLayoutManager.VERTICAL 垂直， LinearLayoutManager.HORIZONTAL 水平
            requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.cvContent -> {
                        // A null h5Url is passed on as an empty string.
                        openWeb(it[position].h5Url ?: "")
                    }
                }
            }
            adapter?.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_list))
            // loadData raises the page number, and the pageLiveData observer then performs the
            // actual search.
            adapter?.setOnLoadMoreListener({ mViewModel.loadData() }, requireView().findViewById<RecyclerView>(R.id.rv_list))
        }
    }

    override fun initData() {}

    override fun receiveStickyEvent(event: Event<*>) {
        super.receiveStickyEvent(event)
        if (event.code == Constants.EventCode.HOME_SEARCH_KEYWORD_CHANGE) {
            // The cast assumes the event carries a String; any other payload throws
            // ClassCastException.
            keyWord = event.data as String
            if (keyWord.isNotEmpty()) {
                // Page 1 makes the view model clear the list before adding results, so a new
                // keyword replaces the old results.
                mViewModel.pageLiveData.setValue { 1 }
            }
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData) {
            // No search runs until a non-empty keyword has arrived, even if load-more raises the
            // page.
            if (keyWord.isNotEmpty()) {
                mViewModel.search(keyWord, this@SpecialtyFragment::loadDataSuccess, this@SpecialtyFragment::loadDataFail)
            }
        }
        observe(mViewModel.dataLiveData) {
            adapter?.notifyDataSetChanged()
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    private fun setEmptyView() {
        context?.let {
            val emptyView = inflate(it, R.layout.common_no_data_view, null) ?: return@let
            val tvText: TextView = emptyView.findViewById(R.id.tvText)
            val ivImage: ImageView = emptyView.findViewById(R.id.ivImage)
            tvText.text = Constants.CommonStr.NO_SEARCH_DATA
            ivImage.setImageResource(R.drawable.no_search_data)
            adapter?.emptyView = emptyView
        }
    }

    /**
     * When isComplete is true, loadMoreEnd stops further paging; otherwise loadMoreComplete lets
     * the next scroll trigger another load.
     */
    private fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * Marks the load-more footer as failed and shows the error text as a toast.
     */
    private fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        error.toast()
    }


}
