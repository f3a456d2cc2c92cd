/*
 * Describes one answer option of a question; its fields are mutable, so the student's chosen
 * answer can be recorded.
 */
package model

data class QuestionItems(
    var itemId: Int? = null,
    var questionId: Int? = null,
    var smallId: Int? = null,
    var details: String? = null,
    /**
     * 选项图片链接
     */
    var picItemUrl: String? = null,
    /**
     * 作答控件类型
     */
    var control: String? = null,
    /**
     * 学生已选答案
     */
    var stuAnswer: String? = null,
)
