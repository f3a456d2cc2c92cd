/*
 * Creates a new, empty, mutable school list each time it is invoked.
 */
package ui.home_more

import model.SchoolInfo

object EmptySchoolListFactory : () -> MutableList<SchoolInfo> {
    override fun invoke(): MutableList<SchoolInfo> {
        return ArrayList()
    }
}
