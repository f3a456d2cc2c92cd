/*
 * Sends the tapped job from the second-level grid back to the calling screen. Its category id (0
 * if missing) and name (empty if missing) go into a result intent, then the activity finishes with
 * RESULT_OK.
 */
package ui.post_select

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.JobClassify

internal class BClassifyClickListener(
        private val classifyList: List<JobClassify>,
        private val activity: PostSelectActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.flContent -> {
                // position indexes the list captured when the listener was built, so it lines up
                // only while the adapter still shows that same list.
                val job = classifyList[position].content
                Intent().run {
                    putExtra(Constants.Key.SELECT_JOB_JOBCATEID, job?.jobCateId ?: 0)
                    putExtra(Constants.Key.SELECT_JOB_NAME, job?.name ?: "")
                    activity.setResult(Activity.RESULT_OK, this)
                    activity.finish()
                }
            }
        }
    }

}
