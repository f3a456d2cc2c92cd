/*
 * Pairs a specialty id with its name; SpecialtyListData holds one as a row's content.
 */
package model

data class SpecialtyItemDetail(
        val specialtyId: Int? = null,
        val specialtyName: String? = null
)
