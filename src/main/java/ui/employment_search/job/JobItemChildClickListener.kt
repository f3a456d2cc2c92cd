/*
 * Opens the job detail screen when an entry's rlPost area is tapped, passing that entry's job id.
 */
package ui.employment_search.job

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import contants.Constants

import model.JobDetail

import ui.post_detail.PostDetailActivity

internal class JobItemChildClickListener(
    private val list: List<JobDetail>,
    private val fragment: JobFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.rlPost -> {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        PostDetailActivity::class.java
                    ).apply {
                        // The position indexes the list given at construction, which must be the
                        // adapter's own data; a missing job id is sent as 0.
                        putExtra(Constants.Key.JOB_ID, list[position].jobId ?: 0)
                    })
            }
        }
    }
}
