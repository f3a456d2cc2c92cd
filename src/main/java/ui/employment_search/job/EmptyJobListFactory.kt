/*
 * Singleton factory that builds a new, empty mutable JobDetail list per call.
 */
package ui.employment_search.job

import model.JobDetail

object EmptyJobListFactory : () -> MutableList<JobDetail> {
    override fun invoke(): MutableList<JobDetail> {
        return mutableListOf()
    }
}
