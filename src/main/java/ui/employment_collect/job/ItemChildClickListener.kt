/*
 * Handles taps on list-row children. A tap on an invalid-job row opens a delete dialog bound to
 * that position, and a tap on a job row opens the job detail screen. items is the same list the
 * adapter shows, so position indexes it directly.
 */
package ui.employment_collect.job

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import dialog.DeleteDialog
import model.CollectJobListInfo
import ui.post_detail.PostDetailActivity

internal class ItemChildClickListener(val items: MutableList<CollectJobListInfo>, val fragment: JobFragment): BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when(view.id) {
            R.id.llInvalidPost -> {
                // No dialog is shown while the fragment has no context.
                fragment.context?.let {
                    DeleteDialog(it, DeleteDialogCallback(this, position)).show()
                }
            }

            R.id.rlPost -> {
                fragment.startActivity(Intent(fragment.context, PostDetailActivity::class.java).apply {
                    // Rows without job info pass 0 as the job id.
                    putExtra(Constants.Key.JOB_ID, items[position].jobInfo?.jobId ?: 0)
                })
            }
        }
    }
}
