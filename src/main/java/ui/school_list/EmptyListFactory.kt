/*
 * Each invocation builds and returns a new, empty, mutable list of nullable school details.
 */
package ui.school_list

import model.SchoolDetail

object EmptyListFactory : () -> List<SchoolDetail?> {
    override fun invoke(): List<SchoolDetail?> = arrayListOf()
}
