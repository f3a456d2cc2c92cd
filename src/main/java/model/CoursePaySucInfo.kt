/*
 * Represents one multi-type list row carrying an optional course and its list index.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class CoursePaySucInfo : MultiItemEntity {
    var course: TopCourse? = null
    var listIndex: Int = 0
    var currType: Int = TITLE_TYPE
    /**
     * Returns currType, so a row renders as the title type unless reassigned.
     */
    override fun getItemType(): Int = currType
    companion object {
        const val TOP_TYPE = 1 // 顶部

        const val TITLE_TYPE = 2 // 标题

        const val CONTENT_TYPE = 3 // 内容

        const val FOOTER_TYPE = 4 // 尾部
    }
}
