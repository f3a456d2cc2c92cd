/*
 * Refreshes the job adapter whenever the list changes, and shows the postings title only while the
 * list has items.
 */
package ui.company_detail

import android.view.View
import android.widget.TextView

import com.briteria.main.R

import model.JobDetail

internal class JobListObserver(private val activity: CompanyDetailActivity) : (List<JobDetail>) -> Unit {
    override fun invoke(p1: List<JobDetail>) {
        this.onJobsChanged(p1)
    }

    private  fun onJobsChanged(it: List<JobDetail>) {
        activity.adapter?.notifyDataSetChanged()
        // An empty list hides the title with GONE, which also frees its layout space.
        if (it.isEmpty())
            activity.findViewById<TextView>(R.id.tvTitlePost).visibility = View.GONE
        else
            activity.findViewById<TextView>(R.id.tvTitlePost).visibility = View.VISIBLE
    }

}
