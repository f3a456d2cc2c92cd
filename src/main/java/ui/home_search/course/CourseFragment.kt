/*
 * Shows paged course search results for a keyword that arrives as a sticky event. A new keyword
 * resets the page in the view model. The page observer then runs the search, the response updates
 * the course list, and the data observer redraws the adapter. Scrolling to the end asks the view
 * model for the next page, and the success or failure callbacks set the adapter's load-more state.
 */
package ui.home_search.course

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import model.Event
import unnamed.MainBaseFragment
import util.extended.inflate
import util.toast

class CourseFragment : MainBaseFragment<CourseViewModel>() {
    /**
     * Stays empty until a keyword event arrives, and searches are skipped while it is empty.
     */
    var keyWord: String = ""
    var adapter: CourseAdapter? = null

    // Gives the listener classes of this screen access to the view model.
    internal val courseViewModel: CourseViewModel
        get() = mViewModel

    override fun getLayoutID(): Int = R.layout.home_search_result_layout

    override fun initViews(view: View) { }

    override fun initData() {
        // With no course list the adapter stays null, so every later adapter call in this class
        // does nothing.
        val items = mViewModel.dataLiveData.value ?: return
        adapter = CourseAdapter(items)
        view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        // The click listener indexes into the same list object that was given to the adapter.
        adapter?.onItemChildClickListener = CourseItemClickListener(items, this)
        adapter?.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.rv_list))
        adapter?.setOnLoadMoreListener(LoadMoreListener(this), view!!.findViewById<RecyclerView>(R.id.rv_list))
    }

    override fun isUseEventBus(): Boolean = true

    override fun receiveStickyEvent(event: Event<*>) {
        super.receiveStickyEvent(event)
        if (event.code == Constants.EventCode.HOME_SEARCH_KEYWORD_CHANGE) {
            keyWord = event.data as String
            if (keyWord.isNotEmpty()) {
                // Resetting to page 1 makes the next response replace the list instead of
                // appending to it.
                mViewModel.pageLiveData.setValue(DefaultPageOneSupplier)
            }
        }
    }

    /**
     * A page change starts a search, and a data change redraws the list.
     */
    override fun regObserver() {
        observe(mViewModel.pageLiveData, PageChangeObserver(this))
        observe(mViewModel.dataLiveData, DataChangeObserver(this))
    }

    fun setEmptyView() {
        context?.let {
            inflate(it, R.layout.common_no_data_view, null)?.apply {
                findViewById<TextView>(R.id.tvText).text = Constants.CommonStr.NO_SEARCH_DATA
                findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.no_search_data)
                adapter?.emptyView = this
            }
        }
    }

    fun loadDataSuccess(isComplete: Boolean) {
        // A complete result stops further load-more requests; otherwise the adapter can ask for
        // the next page.
        if (isComplete) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
    }

    fun loadDataFail(error: String) {
        // Puts the load-more footer into its failed state before showing the error.
        adapter?.loadMoreFail()
        toast(error)
    }
}
