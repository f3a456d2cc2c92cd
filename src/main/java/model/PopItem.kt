/*
 * Mutable title and question-type pair; title defaults to empty, questionType to null.
 */
package model

data class PopItem(var title: String? = "", var questionType: Int? = null)
