/*
 * Opens a job's url through the fragment's openWeb, passing an empty string when the url is
 * missing.
 */
package ui.new_home

import android.view.View
import model.TopJobs
import ui.web.openWeb

/**
 * 职位点击事件
 */
class TopJobsClickListener(
    private val fragment: NewHomeFragment,
    private val jobs: TopJobs
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openWeb(jobs.url ?: "")
    }
}
