/*
 * Provides a new, empty mutable school list on each call.
 */
package ui.schoole_special_list.school

import model.SchoolDetail

internal object EmptySchoolListProvider : () -> MutableList<SchoolDetail> {
    override fun invoke(): MutableList<SchoolDetail> = mutableListOf()
}
