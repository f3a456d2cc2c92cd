/*
 * Mutable option record; isSelected starts false and can be changed in place because every field
 * is var.
 */
package model

data class FeedbackType(var name: String? = null, var type: Int? = null, var isSelected: Boolean = false)
