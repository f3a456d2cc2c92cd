package model

//收藏详情
data class QuestionCollectionDetail(
    val questionId: Int? = null,
    val questionType: Int? = null,
    val stem: String? = null
)
