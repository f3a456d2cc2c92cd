/*
 * Wraps a company as a multi-type list item whose reported type is the mutable currType.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class CollectCompanyListInfo : MultiItemEntity {

    var companyInfo: EmploymentCompanyList? = null

    /**
     * Starts as TITLE_TYPE, so getItemType returns 3 until this is reassigned.
     */
    var currType = TITLE_TYPE

    override fun getItemType(): Int {
        return currType
    }

    companion object {
        const val TITLE_TYPE = 3

        const val COLLECT_COMPANY_TYPE = 1

        const val INVALID_COMPANY_TYPE = 2
    }

}
