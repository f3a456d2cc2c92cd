/*
 * Handles taps on a job row by opening the detail screen. It reads the job id from the shared list
 * at the tapped position and sends 0 when the id is null.
 */
package ui.meet_detail.meet_post

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import contants.Constants

import model.JobDetail

import ui.post_detail.PostDetailActivity

class PostItemClickListener(val list: MutableList<JobDetail>, val fragment: MeetPostFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.rlPost -> {
                fragment.startActivity(Intent(fragment.context, PostDetailActivity::class.java).apply {
                    putExtra(Constants.Key.JOB_ID, list[position].jobId ?: 0)
                })

            }
        }
    }

}
