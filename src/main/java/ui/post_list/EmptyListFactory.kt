/*
 * Supplies a new, empty mutable job list on each call.
 */
package ui.post_list

import model.JobDetail

object EmptyListFactory : () -> MutableList<JobDetail> {
    override fun invoke(): MutableList<JobDetail> {
        return mutableListOf()
    }
}
