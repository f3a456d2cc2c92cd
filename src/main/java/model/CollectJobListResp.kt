/*
 * Carries one page of job details with total, page count and current page number.
 */
package model

data class CollectJobListResp(
        val total:Int? = null,
        val pages:Int? = null,
        val pageNum:Int? = null,
        val data:List<EmploymentJobDetail>? = null
        )
