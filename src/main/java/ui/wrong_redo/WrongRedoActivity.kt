/*
 * Shows a paged, pull-to-refresh list of papers for wrong-question redo and opens a question
 * screen for the tapped one. Intent extras fix the specialty, discipline and project type, and
 * every query sends them. A change to the view model's page triggers a load; results land in the
 * data list that the adapter shares by reference, so a change to it only needs a notify. The
 * adapter is built in initData only if that list already exists, and load callbacks report back
 * through it.
 */
package ui.wrong_redo

import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import ui.mock_examination.WrongRedoViewModel
import ui.question.QuestionActivity
import unnamed.MainBaseActivity
import util.extended.inflate
import util.toast

class WrongRedoActivity : MainBaseActivity<WrongRedoViewModel>() {

    private var adapter: WrongRedoAdapter? = null

    private var specialtyId = 0

    private var disciplineId = 0

    private var projectType = 0

    override fun getLayoutID() = R.layout.wrong_redo_list

    /**
     * Missing extras leave each id at 0, and that 0 is still sent with every query.
     */
    override fun initViews() {

        intent?.apply {
            specialtyId = getIntExtra(Constants.Key.SPECIALTYID, 0)
            disciplineId = getIntExtra(Constants.Key.DISCIPLINEID, 0)
            projectType = getIntExtra(Constants.Key.PROJECT_TYPE, 0)
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            mViewModel.refresh()
        }

    }

    /**
     * Shows the shared no-data layout when the list is empty; the white background is set on llbg
     * found in the activity's own layout, not in the inflated view.
     */
    private fun setEmptyView() {
        inflate(this, R.layout.common_no_data_view, null)?.apply emptyView@{
            this@WrongRedoActivity.findViewById<LinearLayout>(R.id.llbg).setBackgroundColor(Color.WHITE)
            val text: TextView = findViewById(R.id.tvText)
            text.text = Constants.CommonStr.COMMON_NO_DATA
            val image: ImageView = findViewById(R.id.ivImage)
            image.setImageResource(R.drawable.common_no_data)
            adapter?.apply {
                // Lets the empty view show even with a header present.
                setHeaderAndEmpty(true)
                setEmptyView(this@emptyView)
            }
        }
    }

    /**
     * The adapter wraps the live data list itself, so the position in a click is also an index
     * into that list for its paperId.
     */
    override fun initData() {
        mViewModel.dataLiveData.value?.apply list@{
            adapter = WrongRedoAdapter(this).apply {
                findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position -> when (view.id) {
                    R.id.itemLayout -> {
                        val intent = Intent(this@WrongRedoActivity, QuestionActivity::class.java)
                        intent.putExtra(Constants.Key.RECORD_ID, this@list[position].paperId)
                        intent.putExtra(Constants.Key.FROM_PAGE, 5)
                        startActivity(intent)
                    }
                } }
                bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
                // Scrolling to the end asks the view model for the next page.
                setOnLoadMoreListener(
                    {
                        mViewModel.loadData()
                    }, findViewById<RecyclerView>(R.id.rv_list)
                )
            }
        }
    }

    override fun regObserver() {

        // Every page change starts one request; the three callbacks settle load-more and refresh
        // state.
        observe(mViewModel.pageLiveData) {
            mViewModel.getWrongListInfo(specialtyId, disciplineId, projectType, ::loadDataSuccess, ::loadDataFail, ::refreshComplete)
        }

        observe(mViewModel.dataLiveData) {
            // Repaints the shared list after a load replaced or extended it.
            adapter?.notifyDataSetChanged()
            if (it.isEmpty()) {
                setEmptyView()
            }
        }

    }

    /**
     * When the data is complete, loadMoreEnd gets true below 15 items: 8 items hides the end
     * footer, 20 shows it.
     */
    private fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    private fun loadDataFail(message: String) {
        adapter?.loadMoreFail()
        toast(message)
    }

    private fun refreshComplete() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * Runs on every return to this screen, such as coming back from QuestionActivity, so answered
     * questions are reloaded.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
    }
}
