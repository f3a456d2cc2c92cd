/*
 * Sends the tapped search hit back to the calling screen. A result intent carries its category id
 * (0 if missing) and its name (empty if missing), then the activity finishes with RESULT_OK.
 */
package ui.post_select

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.JobCateTree

internal class SearchResultClickListener(private val searchList: List<JobCateTree>,
                                private val activity: PostSelectActivity)
    : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.llContent -> {
                Intent().run {
                    // position indexes the list captured when the listener was built, so it
                    // matches the adapter only while that same list is displayed.
                    putExtra(Constants.Key.SELECT_JOB_JOBCATEID, searchList[position].jobCateId ?: 0)
                    putExtra(Constants.Key.SELECT_JOB_NAME, searchList[position].name ?: "")
                    activity.setResult(Activity.RESULT_OK, this)
                    activity.finish()
                }
            }
        }
    }
}
