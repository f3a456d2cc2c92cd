/*
 * Screen that lists collection entries page by page, with a type filter popup and long-press
 * deletion. Setting pageLiveData drives loading: PageChangeObserver is registered on it and
 * requests that page, and the result comes back through loadDataSuccess or loadDataFail to update
 * the adapter's load-more footer. The list in dataLiveData is shared by reference with the adapter
 * and the item listeners.
 */
package ui.question_collection

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R

import contants.Constants

import pop.QuestionTypePop

import unnamed.MainBaseActivity

import util.toast
import util.extended.inflate

import widget.BaseToolBar
import widget.LoadingDialog

class QuestionCollectionActivity : MainBaseActivity<QuestionCollectionViewModel>() {

    /**
     * Stays null if dataLiveData held no list in initData, so every use goes through ?.
     */
    internal var adapter: QuestionCollectionAdapter? = null
    /**
     * Filter sent with each list request. QuestionTypeSelectListener updates it, and it stays 0
     * until a type is picked.
     */
    internal var questionType: Int = 0
    internal var projectType: Int = 0
    internal var sortPop: QuestionTypePop? = null
    internal val loadingDialog: LoadingDialog by lazy(LoadingDialogCreator(this))

    override fun getLayoutID(): Int = R.layout.collection_list_layout

    override fun initData() {
        val dataList = mViewModel.dataLiveData.value
        if (dataList != null) {
            val adapter1 = QuestionCollectionAdapter(dataList)
            //填充数据
            findViewById<RecyclerView>(R.id.rv_list).layoutManager =
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter1.onItemChildClickListener =
                CollectionItemClickListener(dataList, this)
            adapter1.onItemLongClickListener =
                CollectionItemLongClickListener(dataList, this)
            adapter1.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
            adapter1.setOnLoadMoreListener(CollectionLoadMoreListener(dataList, this), findViewById<RecyclerView>(R.id.rv_list))
            adapter = adapter1
        }
    }

    override fun initViews() {
        sortPop = QuestionTypePop(this, selectFun = QuestionTypeSelectListener(this))
        // ShowSortPopupAction does nothing while sortPop is null, so the popup has to be created
        // on the line above first.
        findViewById<BaseToolBar>(R.id.titleBar).setRightBtnClickListener(ShowSortPopupAction(this))
        val intent = intent
        if (intent != null){
            projectType = intent.getIntExtra(Constants.Key.PROJECT_TYPE, 0)
        }
        //初始化加载
        mViewModel.pageLiveData.setValue(InitialPageProvider)
    }

    override fun regObserver() {
        //监听页码
        mViewModel.pageLiveData.observe(PageChangeObserver(this))
        //监听列表数据变动，更新列表
        mViewModel.dataLiveData.observe(CollectionListObserver(this))
    }

    /*加载数据成功*/
    internal fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // A page holds 15 rows. When loading is complete, the footer is hidden if fewer than
            // 15 rows are held: for example, 8 rows gives loadMoreEnd(true) and 40 rows gives
            // loadMoreEnd(false).
            adapter?.loadMoreEnd((mViewModel.dataLiveData.value?.size ?: 0) < 15)
        } else {
            // More pages may follow, so the footer goes back to its idle state.
            adapter?.loadMoreComplete()
        }
    }

    /*加载数据失败*/
    internal fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    /*设置列表空态时的样式*/
    internal fun setEmptyView() {
        val emptyView = inflate(this, R.layout.common_no_data_view, null)
        if (emptyView != null) {
            val emptyText = emptyView.findViewById<TextView>(R.id.tvText)
            val emptyImage = emptyView.findViewById<ImageView>(R.id.ivImage)
            emptyText.text = Constants.CommonStr.NO_COLLECTION_DATA
            emptyImage.setImageResource(R.drawable.no_collection_data)
            // Lets the empty view show alongside any header.
            adapter?.setHeaderAndEmpty(true)
            adapter?.emptyView = emptyView
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume resets the page to 1, so the list reloads from the first page.
        mViewModel.pageLiveData.setValue(ResumePageProvider)
    }
}
