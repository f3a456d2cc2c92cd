/*
 * Opens MessageDetailActivity with the given id stored under the MESSAGE_ID extra key, using the
 * Context supplied at construction.
 */
package util

import android.content.Context
import android.content.Intent

import contants.Constants

import ui.message_detail.MessageDetailActivity

class MessageDetailNavigator(private val context: Context?) : (Int) -> Unit {
    override fun invoke(id: Int) {
        openMessageDetail(id)
    }

    private fun openMessageDetail(id: Int) {
        val msgIntent = Intent(context, MessageDetailActivity::class.java)
        msgIntent.putExtra(Constants.Key.MESSAGE_ID, id)
        context?.startActivity(msgIntent)
    }
}
