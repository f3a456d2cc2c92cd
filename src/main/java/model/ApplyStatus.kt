/*
 * Pairs a read-only code with a mutable name; both default to null.
 */
package model

data class ApplyStatus(val code: Int? = null, var name: String? = null)
