/*
 * Applies a successful follow by closing loading, marking the current article as followed, hiding
 * the follow button and showing a fixed toast.
 */
package ui.new_home2_3

import android.view.View
import android.widget.TextView
import com.briteria.main.R
import util.toast

class FollowSuccessAction(private val fragment: NewHomeFragment2_3) : () -> Unit {

    override fun invoke() {
        fragment.closeLoading()
        // Skipped when mArticleFlowVo is null, but the button is still hidden.
        fragment.mArticleFlowVo?.apply {
            isFollow = 1
        }
        fragment.view!!.findViewById<TextView>(R.id.tvAttention).visibility = View.GONE
        "关注成功".toast()
    }
}
