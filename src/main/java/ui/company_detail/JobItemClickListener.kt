/*
 * Opens the post detail screen when the rlPost child of a job row is tapped, passing that job's
 * id.
 */
package ui.company_detail

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import contants.Constants

import model.JobDetail

import ui.post_detail.PostDetailActivity

internal class JobItemClickListener(private val jobs: List<JobDetail>, private val activity: CompanyDetailActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Taps on any other child view are ignored.
        if (view.id == R.id.rlPost)
        //跳转职位详情页
            with(Intent(activity, PostDetailActivity::class.java)) {
                // The position indexes the shared job list, and a null job id is sent as 0.
                putExtra(Constants.Key.JOB_ID, jobs[position].jobId ?: 0)
                activity.startActivity(this)
            }
    }
}
