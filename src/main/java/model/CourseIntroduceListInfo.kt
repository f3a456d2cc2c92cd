/*
 * Each instance is one row of a multi-type list, and getItemType hands the adapter currType to
 * choose title, teacher or H5 rendering.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class CourseIntroduceListInfo : MultiItemEntity {

    /**
     * Defaults to title, so rows left unset render as titles.
     */
    var currType = TITLE_TYPE
    var title: String? = null
    var teacher: Teacher? = null
    var h5Text: String? = null
    var isFirstTeacher: Boolean = false
    var isLastTeacher: Boolean = false

    override fun getItemType(): Int {
        return currType
    }

    companion object {
        const val TITLE_TYPE = 2
        const val TEACHER_TYPE = 1
        const val H5_TYPE = 3
    }
}
