package model

//课时
data class CourseHour(
    val chapterId: Int? = null,
    val chapterName: String? = null,
    val periods: List<ChapterDetail>? = null,
    val pullUrl: String? = null
)
