/*
 * Opens the detail screen for a tapped message and passes that message's id under the message-id
 * key.
 */
package ui.message

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import contants.Constants
import model.MessageInfo
import ui.message_detail.MessageDetailActivity

class MessageItemClickListener(
    val dataList: ArrayList<MessageInfo.DataInfo>,
    val activity: MessageActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val intent = Intent(activity, MessageDetailActivity::class.java)
        // The position indexes this captured list, not the adapter's own data, so both must hold
        // the same items in the same order, or the wrong id is sent or the lookup goes out of
        // range.
        intent.putExtra(Constants.Key.MESSAGE_ID, dataList[position].msgId)
        activity.startActivity(intent)
    }
}
