/*
 * Shows the majors of one school as a paged list under a header that holds the school's name,
 * remark and cover. initData reads the selected school id and fills the header once the detail
 * request answers. initViews builds the adapter around the view model's list. regObserver links
 * page changes and list changes to helper objects, and loadDataSuccess, loadDataFail and
 * setEmptyView are internal so that helpers in this package can drive the adapter.
 */
package ui.major_list

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import unnamed.MainBaseActivity
import util.DisplayUtils
import util.GlideUtils
import util.extended.inflate
import util.toast
import widget.BaseToolBar

/**
 * 专业列表
 *
 */
class MajorListActivity : MainBaseActivity<MajorListViewModel>() {
    internal var schoolId: Int? = null
    private var majorListAdapter: MajorListAdapter? = null
    private var ivImage: ImageView? = null
    private var tvSchool: TextView? = null
    private var tvDesc: TextView? = null

    override fun getLayoutID(): Int = R.layout.title_list_layout

    override fun initData() {
        // A missing extra gives 0, and a null intent leaves schoolId null, which is sent as 0.
        schoolId = intent?.getIntExtra(Constants.Key.SELECTED_SCHOOL_ID, 0)
        mViewModel.getSchoolDetail(schoolId ?: 0) { detail ->
            tvSchool?.text = detail.name
            tvDesc?.text = detail.remark
            ivImage?.let { GlideUtils.loadRadiusImage(it.context, detail.schoolCover, it) }
        }
    }

    override fun initViews() {
        findViewById<BaseToolBar>(R.id.titleBar).setTitle("专业列表")
        // Nothing is built if dataLiveData has no value. The view model sets a starting value in
        // its init block.
        mViewModel.dataLiveData.value?.let { msgList ->
            val adapter = MajorListAdapter(msgList)
            findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            // The header text and image views are kept in fields so that the detail callback can
            // fill them later.
            context.inflate(R.layout.major_list_head_view)?.apply {
                ivImage = this.findViewById(R.id.ivImage)
                tvSchool = this.findViewById(R.id.tvSchool)
                tvDesc = this.findViewById(R.id.tvDesc)
            }?.let { adapter.addHeaderView(it) }
            adapter.setOnItemChildClickListener(MajorItemClickListener(msgList, this@MajorListActivity))
            adapter.bindToRecyclerView(findViewById(R.id.rv_list))
            //设置加载更多
            adapter.setOnLoadMoreListener(MajorListLoadMoreListener(msgList, this@MajorListActivity), findViewById(R.id.rv_list))
            majorListAdapter = adapter
        }
    }

    override fun regObserver() {
        // The page number drives SchoolSpecialtyRequester and the item list drives
        // EmptyListChecker, so each new value of either reaches its helper.
        observe(mViewModel.pageLiveData, SchoolSpecialtyRequester(this))
        observe(mViewModel.dataLiveData, EmptyListChecker(this))
    }

    internal fun setEmptyView() {
        // The empty view is 240dp tall and full width, since -1 is MATCH_PARENT in the layout
        // params.
        val height = DisplayUtils.dp2px(240f)
        // Nothing happens if inflation returns null, and the adapter calls are skipped if
        // initViews has not built it.
        inflate(R.layout.common_no_data_view, null)?.let {
            it.layoutParams = RecyclerView.LayoutParams(-1, height)
            val tvText = it.findViewById<TextView>(R.id.tvText)
            val ivImage = it.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            // Keeps the school header shown together with the empty view instead of hiding it.
            majorListAdapter?.setHeaderAndEmpty(true)
            majorListAdapter?.emptyView = it
        }
    }


    internal fun loadDataSuccess(isComplete: Boolean) {
        // A true value means there are no more pages, so loadMoreEnd stops further loading.
        // Otherwise loadMoreComplete lets the next scroll ask for another page.
        if (isComplete) {
            majorListAdapter?.loadMoreEnd()
        } else {
            majorListAdapter?.loadMoreComplete()
        }
    }

    internal fun loadDataFail(error: String) {
        // Puts the load-more footer into its failed state and also toasts the error message.
        majorListAdapter?.loadMoreFail()
        toast(error)
    }
}
