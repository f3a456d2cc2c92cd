/*
 * Screen that lists resumes in a RecyclerView with pull-to-refresh and an add-resume footer.
 * initData hands the view model's list instance to the adapter once, and the observer only calls
 * notifyDataSetChanged, so new data shows only if that same list is changed in place. Each
 * onResume and each pull calls getResumeList with a callback that ends the refresh indicator.
 */
package ui.resume_list

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import kotlinx.android.synthetic.main.resume_list_layout.*
import unnamed.MainBaseActivity
import util.extended.inflate

class ResumeListActivity : MainBaseActivity<ResumeListViewModel>() {

    override fun getLayoutID(): Int {
        return R.layout.resume_list_layout
    }

    /**
     * Null until initData finds a list; the observer reaches the adapter through this field.
     */
    var adapter: ResumeListAdapter? = null

    // Exposes the inherited view model to the listeners of this package
    internal val resumeListViewModel: ResumeListViewModel
        get() = mViewModel

    override fun initViews() {
        // A pull starts a reload through the view model, and its completion callback ends the
        // refresh.
        refreshLayout.setOnRefreshListener(ResumeListRefreshListener(this))
    }

    override fun initData() {
        // The footer is built before the null check, so the add listener is set even when no
        // adapter is made.
        val footerView = inflate(R.layout.resume_list_footer)
        val llAddResume = footerView.findViewById<LinearLayout>(R.id.llAddResume)
        llAddResume.setOnClickListener(AddResumeClickListener(this))

        // If the list is still null, nothing is bound, and the observer's adapter call does
        // nothing.
        mViewModel.dataLiveData.value?.let { datas ->
            adapter = ResumeListAdapter(datas)
            rv_list.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter?.apply {
                // The listener gets the same datas instance as the adapter, so click positions map
                // to the displayed items.
                setOnItemChildClickListener(ResumeItemClickListener(datas, this@ResumeListActivity, footerView))
                bindToRecyclerView(rv_list)
                // The footer is added after binding and stays below the last resume.
                addFooterView(footerView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, for example after CreateResumeActivity closes, so
        // a new resume appears.
        mViewModel.getResumeList(ResumeListLoadRef(this))
    }

    /**
     * Stops the indicator only when a pull is active, so loads started from onResume leave it
     * alone.
     */
    fun refreshComplete() {
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
    }

    override fun regObserver() {
        observe(mViewModel.dataLiveData, ResumeListObserver(this))
    }
}
