/*
 * Wraps one page of EmploymentCompanyList items with total, pages and pageNum counts, each
 * nullable.
 */
package model

data class CompanyListResp(
    val total: Int? = null,
    val pages: Int? = null,
    val pageNum: Int? = null,
    val data: List<EmploymentCompanyList>? = null
)
