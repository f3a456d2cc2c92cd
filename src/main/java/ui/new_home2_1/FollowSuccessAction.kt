/*
 * Follow-success callback that hides the loading indicator, marks the current article as followed,
 * hides the follow button and shows a toast.
 */
package ui.new_home2_1

import android.view.View
import android.widget.TextView

import com.briteria.main.R

import util.toast

/**
 * 关注成功更新
 */
internal class FollowSuccessAction(private val fragment: NewHomeFragment2_1) : () -> Unit {

    override fun invoke() {
        fragment.closeLoading()
        // If mArticleFlowVo is null, the flag is not set, but the button is still hidden and the
        // toast still shows.
        fragment.mArticleFlowVo?.isFollow = 1
        fragment.view!!.findViewById<TextView>(R.id.tvAttention).visibility = View.GONE
        toast("关注成功")
    }
}
