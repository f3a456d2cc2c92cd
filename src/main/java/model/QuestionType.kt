/*
 * A question type's name and code, plus a mutable selection flag.
 */
package model

data class QuestionType (
        val typeName: String? = null,
        val questionType: Int? = null,
        var isSelected: Boolean = false
)
