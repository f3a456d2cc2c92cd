package model

/**
 * 课程筛选信息
 */
data class CourseScreenInfo(
    val courseType: List<CourseSortFiled>?,
    val coursePrice: List<CourseSortFiled>?,
    val sortFiled: List<CourseSortFiled>?,
    val categories: List<CourseSortCategories>?
)
