package ui.company_detail

import model.JobDetail

// Initial value of the job list
internal object EmptyJobListFactory : () -> MutableList<JobDetail> {
    /**
     * Returns a new mutable list each call, which the load handler edits in place.
     */
    override fun invoke(): MutableList<JobDetail> = mutableListOf()
}
