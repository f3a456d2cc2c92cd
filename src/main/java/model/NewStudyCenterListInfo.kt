/*
 * Describes a study-center list row whose item type is currType. A new row is a title row, and
 * special and course stay null until they are set.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class NewStudyCenterListInfo():MultiItemEntity {
    companion object {
        const val TITLE_TYPE = 1
        const val SPECIAL_TYPE = 2
        const val COURSE_TYPE = 3

    }

    var special:StudySpecialty?=null
    var course:CourseInfo?=null
    var title:String=""
    var currType:Int =TITLE_TYPE

    override fun getItemType(): Int {
        return currType
    }
}
