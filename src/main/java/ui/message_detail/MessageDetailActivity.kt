/*
 * Shows one message fetched by the id in the launching intent. A loading dialog covers the
 * request. On success the dialog closes and an update-count event is posted; then either the
 * subject, time and content are written into the layout or, for a nonzero jump type, the jump
 * handler takes over and this screen finishes. On failure the dialog closes and the error text is
 * toasted.
 */
package ui.message_detail

import android.widget.TextView
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import model.Event
import unnamed.MainBaseActivity
import util.ActionUtil
import util.DateUtil
import util.toast
import widget.BaseToolBar
import widget.LoadingDialog

class MessageDetailActivity : MainBaseActivity<MessageDetailViewModel>() {

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(context) }
    override fun getLayoutID(): Int = R.layout.message_detail_layout

    override fun initViews() {
        loadingDialog.show()
        intent?.run {
            // A missing extra falls back to id 0, which is still requested.
            val msgId = getIntExtra(Constants.Key.MESSAGE_ID,0)
            mViewModel.getMsgDetail(msgId,{
                loadingDialog.dismiss()
                EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_MESSAGE_COUNT, msgId))
                if (it.jumpType == 0) {
                    MessageDetailActivity@findViewById<BaseToolBar>(R.id.titleBar).setTitle(it.subject ?: "")
                    MessageDetailActivity@findViewById<TextView>(R.id.tvSubject).text = it.subject ?: ""
                    // A null dateline is formatted as 0L.
                    MessageDetailActivity@findViewById<TextView>(R.id.tvTime).text = DateUtil.timeToDate(it.dateline?:0L)
                    MessageDetailActivity@findViewById<TextView>(R.id.tvContent).text = it.content?:""
                }else{
                    ActionUtil.dealJumpUrl(this@MessageDetailActivity, it.jumpUrl?:"", it.jumpType?:0)
                    finish()
                }

            },{
                loadingDialog.dismiss()
                toast(it)
            })
        }
    }

    override fun initData() {

    }

    override fun regObserver() {

    }

}
