/*
 * Supplies a new, empty mutable resume list each time it is invoked.
 */
package ui.resume_list

import model.ResumeListInfo

object EmptyListSupplier : () -> MutableList<ResumeListInfo> {
    override fun invoke(): MutableList<ResumeListInfo> {
        return mutableListOf()
    }
}
