/*
 * Shows the user's payment list. On each resume it opens a loading dialog and asks the view model
 * to fetch the data, passing a head binder and a failure callback that dismisses the dialog and
 * toasts the message. initData wraps the view model's current list in a MyPaymentAdapter, and the
 * observer only refreshes that adapter or installs the empty view. Answers to a record go through
 * dealPaymentProblem, which on success edits that record in place so its row redraws.
 */
package ui.my_payment

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R

import contants.Constants

import util.extended.inflate
import util.toast

import widget.LoadingDialog

import unnamed.MainBaseActivity

/**
 * 我的缴费
 */
class MyPaymentActivity : MainBaseActivity<MyPaymentViewModel>() {
    internal var adapter: MyPaymentAdapter? = null
    internal val loadingDialog by lazy { LoadingDialog(this) }

    override fun getLayoutID(): Int = R.layout.my_payment_layout

    override fun initViews() {
    }

    override fun regObserver() {
        // The adapter is never given a new list here, so the rows shown are whatever the list it
        // was built with now holds.
        observe(mViewModel.dataLiveData) {
            adapter?.notifyDataSetChanged()
            if (it.isNullOrEmpty()) {
                setEmptyView()
            }
        }
    }

    override fun initData() {
        // The view model starts this value as an empty mutable list, so it is non-null at startup
        // and the adapter shares that list object.
        mViewModel.dataLiveData.value?.let { list ->
            adapter = MyPaymentAdapter(list).apply {
                findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                // 在线支付 (tvStatus) opens the bill's payment; 我已缴费 and 缴费问题 answer a record.
                onItemChildClickListener = PaymentItemClickListener(list, this@MyPaymentActivity)
                bindToRecyclerView(findViewById(R.id.rv_list))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadingDialog.show()
        // This runs on every resume, so coming back to the screen fetches the list again.
        mViewModel.getMyPaymentInfo(PaymentHeadBinder(this), {
            loadingDialog.dismiss()
            toast(it)
        })
    }

    internal fun dealPaymentProblem(type: Int, voucherId: String, studentId: String, position: Int) {
        loadingDialog.show()
        mViewModel.dealPaymentProblem(type, voucherId, studentId, {
            loadingDialog.dismiss()
            // Type 1 sets studentstatus to 1, which the adapter shows as 已确认 with both buttons
            // hidden. Type 2 also sets isClickProblemBtn, which shows a red 有异议.
            mViewModel.dataLiveData.setValueProperty {
                it[position].whiteContent?.studentstatus = type
                if (type == 2) {
                    it[position].whiteContent?.isClickProblemBtn = true
                }
            }
        }, {
            loadingDialog.dismiss()
            toast(it)
        })
    }

    internal fun setEmptyView() {
        inflate(this, R.layout.common_no_data_view, null)?.let {
            val textView = it.findViewById<TextView>(R.id.tvText)
            val imageView = it.findViewById<ImageView>(R.id.ivImage)
            textView.text = Constants.CommonStr.COMMON_NO_DATA
            imageView.setImageResource(R.drawable.common_no_data)

            // setHeaderAndEmpty(true) lets the empty view appear together with any header.
            adapter?.setHeaderAndEmpty(true)
            adapter?.emptyView = it
        }
    }
}
