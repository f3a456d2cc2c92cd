/*
 * Holds one company entry; every field, including the label list, is nullable and defaults to
 * null.
 */
package model

data class EmploymentCompanyList(
    val corpId: Int? = null,
    val isInvalid: Int? = null,
    val corpName: String? = null,
    val corpLogo: String? = null,
    val scaleName: String? = null,
    val financeName: String? = null,
    val labelList: List<String>? = null
)
