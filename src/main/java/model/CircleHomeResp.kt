/*
 * Carries one page of home records with total and page counts, all nullable.
 */
package model

data class CircleHomeResp(
        val total: Int? = null,
        val pages: Int? = null,
        val records: List<CircleHomeBean>? = null
)
