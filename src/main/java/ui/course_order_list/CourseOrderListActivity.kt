/*
 * Shows the user's course orders in a paged, pull-to-refresh list and turns taps on each row's
 * buttons into detail, payment, cancel or evaluation actions. The adapter is built once in
 * initData around the list already held by the view model, so every row tap indexes into that same
 * list by position. Pull-to-refresh and load-more only ask the view model to change its page.
 * loadDataSuccess, loadDataFail, refreshComplete and setEmptyView settle the adapter footer, the
 * refresh header and the empty state once a load has finished.
 */
package ui.course_order_list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import ui.course_order_detail.CourseOrderDetailActivity
import ui.course_order_evaluate.CourseOrderEvaluateActivity
import ui.course_pay.CoursePayActivity
import unnamed.MainBaseActivity
import util.extended.inflate
import util.toast
import widget.LoadingDialog
import widget.TipTwoDialog

class CourseOrderListActivity : MainBaseActivity<CourseOrderListViewModel>() {

    override fun getLayoutID(): Int {
        return R.layout.course_order_list_layout
    }

    /**
     * Null until initData runs; the later methods reach it through ?. so calls that arrive before
     * the adapter exists do nothing.
     */
    internal var adapter: CourseOrderListAdapter? = null

    /**
     * Created on first use, so no dialog is built unless the user confirms a cancel.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(context) }

    override fun initData() {
        // If the view model holds no list yet, no adapter, layout manager or load-more listener is
        // set up at all.
        val dataList = mViewModel.contentLivaData.value ?: return
        // The adapter wraps dataList itself, and the click handler below reads dataList[position],
        // so both see the same rows.
        val listAdapter = CourseOrderListAdapter(dataList)
        val onItem = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Each id handled here must also be registered through addOnClickListener in the
                // adapter's convert, or its taps never reach this handler.
                when (view.id) {
                    R.id.rlContent -> {
                        val intent = Intent(this@CourseOrderListActivity, CourseOrderDetailActivity::class.java)
                        // A null order number is sent as an empty string rather than left out.
                        intent.putExtra(Constants.Key.PAY_ORDER_NUM, dataList[position].outTradeNo ?: "")
                        startActivity(intent)
                    }
                    R.id.tvPay -> {//继续支付
                        val intent = Intent(this@CourseOrderListActivity, CoursePayActivity::class.java)
                        intent.putExtra(Constants.Key.COURSE_NAME, dataList[position].courseName ?: "")
                        intent.putExtra(Constants.Key.COURSE_ID, dataList[position].courseId  ?: 0)
                        intent.putExtra(Constants.Key.COURSE_COVER, dataList[position].courseCover ?: "")
                        // The pay screen gets a Boolean that is true only when courseVideoType is
                        // 1, so 2 or null both give false.
                        intent.putExtra(Constants.Key.COURSE_TYPE, dataList[position].courseVideoType == 1)
                        intent.putExtra(Constants.Key.COURSE_HOUR, dataList[position].coursePeriodNums ?: 0)
                        // The pay screen is given cashAmount, while the row itself displays
                        // totalAmount.
                        intent.putExtra(Constants.Key.COURSE_PRICE, dataList[position].cashAmount ?: 0f)
                        intent.putExtra(Constants.Key.IS_CONTINUE_PAY, true)
                        intent.putExtra(Constants.Key.PAY_ORDER_NUM, dataList[position].outTradeNo ?: "")
                        startActivity(intent)
                    }
                    R.id.tvCancel -> {//取消订单
                        TipTwoDialog(this@CourseOrderListActivity, {
                            it.setContent("是否取消此订单？")
                            it.setLeftText("否")
                            it.setRightText("是")
                            it.setOkFun {
                                // The check keeps a second show call away from a loading dialog
                                // that is already visible.
                                if (!loadingDialog.isShowLoading) loadingDialog.show()

                                // Both outcomes close the loading dialog, and only a failure shows
                                // its message; success does nothing else here.
                                mViewModel.cancelOrder(dataList[position].outTradeNo ?: "", {
                                    loadingDialog.dismiss()
                                }, {
                                    toast(it)
                                    loadingDialog.dismiss()
                                })
                            }
                        }).show()
                    }
                    R.id.tvEvaluate -> {//评价
                        val intent = Intent(this@CourseOrderListActivity, CourseOrderEvaluateActivity::class.java)
                        intent.putExtra(Constants.Key.COURSE_NAME, dataList[position].courseName ?: "")
                        intent.putExtra(Constants.Key.COURSE_COVER, dataList[position].courseCover ?: "")
                        // The || false leaves the value unchanged, so this is true only for
                        // courseVideoType 1.
                        intent.putExtra(Constants.Key.COURSE_TYPE, dataList[position].courseVideoType == 1 || false)
                        intent.putExtra(Constants.Key.COURSE_INTRO, dataList[position].courseIntro ?: "")
                        intent.putExtra(Constants.Key.COURSE_PRICE, dataList[position].cashAmount ?: 0f)
                        intent.putExtra(Constants.Key.PAY_ORDER_NUM, dataList[position].outTradeNo ?: "")
                        startActivity(intent)
                    }
                }
            }
        }

        listAdapter.setOnItemChildClickListener(onItem)
        // Vertical layout manager, set before the adapter is bound to the same RecyclerView.
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        listAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
        //加载更多
        listAdapter.setOnLoadMoreListener({
            // Reaching the end of the list moves the view model's page forward.
            mViewModel.loadData()
        }, findViewById<RecyclerView>(R.id.rv_list))

        // Assigned last, so the field becomes non-null only after the listeners and RecyclerView
        // binding are in place.
        adapter = listAdapter
    }

    override fun initViews() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Pull-to-refresh resets the view model's page to the first one.
            mViewModel.refresh()
        }
    }

    override fun regObserver() {
        observe(mViewModel.contentLivaData, CourseOrderListObserver(this))
        observe(mViewModel.pageLiveData, LoadOrderListAction(this))
    }

    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {//加载完成
            // A finished load ends paging, and the flag is true when fewer than 15 rows are held.
            // For example, 8 rows gives true and 30 gives false. The 15 matches the page size the
            // view model requests.
            adapter?.loadMoreEnd((mViewModel.contentLivaData.value?.size ?: 0) < 15)
        } else adapter?.loadMoreComplete()
    }

    fun loadDataFail(error: String) {
        // Puts the load-more footer into its failed state, then shows the error text.
        adapter?.loadMoreFail()
        toast(error)
    }

    fun refreshComplete() {
        // Closes the pull-to-refresh header once a refresh has finished.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }


    fun setEmptyView() {
        context?.run {
            // Runs only with a context and a successfully inflated view. It then fills in the
            // shared no-data text and image and hands that view to the adapter.
            inflate(this, R.layout.common_no_data_view, null)?.apply {
                val tvText = findViewById<TextView>(R.id.tvText)
                val ivImage = findViewById<ImageView>(R.id.ivImage)

                tvText.text = Constants.CommonStr.COMMON_NO_DATA
                ivImage.setImageResource(R.drawable.common_no_data)

                adapter?.emptyView = this
            }
        }
    }



}
