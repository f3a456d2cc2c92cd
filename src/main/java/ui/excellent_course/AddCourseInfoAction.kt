/*
 * Appends the course info captured at construction to each list it is invoked with; calling it
 * twice adds it twice.
 */
package ui.excellent_course

import model.ExcellentCourseListInfo

class AddCourseInfoAction(info: ExcellentCourseListInfo):(MutableList<ExcellentCourseListInfo>)->Unit{
    private val info: ExcellentCourseListInfo
    init {
        this.info = info
    }
    override fun invoke(list:MutableList<ExcellentCourseListInfo>){list.add(info)
    }
}
