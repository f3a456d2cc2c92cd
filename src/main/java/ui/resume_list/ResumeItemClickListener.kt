/*
 * Handles child-view clicks in the resume list. A tap on rlResume opens ResumeDetailActivity with
 * that row's resume id, and other child ids do nothing.
 */
package ui.resume_list

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.ResumeListInfo
import ui.resume_detail.ResumeDetailActivity

//简历列表的点击事件
class ResumeItemClickListener(private val items: List<ResumeListInfo>,
                              private val activity: ResumeListActivity,
                              private val footerView: View) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // view is asserted non-null; rlResume is the child that ResumeListAdapter registers with
        // addOnClickListener.
        when (view!!.id) {
            R.id.rlResume -> {
                val intent = Intent(activity, ResumeDetailActivity::class.java) //跳转 简历详情
                // items is the list the adapter was built with, so position points at the tapped
                // row's entry; a null resumeId is sent as 0.
                intent.putExtra(Constants.Key.RESUME_ID, items[position].resumeId ?: 0)
                activity.startActivity(intent)
            }
        }
    }
}
