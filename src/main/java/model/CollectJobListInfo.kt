/*
 * Wraps a job as a multi-type list item whose reported type is the mutable currType.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class CollectJobListInfo : MultiItemEntity {

    var jobInfo: EmploymentJobDetail? = null
    /**
     * Starts as TITLE_TYPE, so getItemType returns 3 until this is set to 1 or 2.
     */
    var currType: Int = TITLE_TYPE

    override fun getItemType(): Int {
        return currType
    }

    companion object {
        const val TITLE_TYPE = 3

        const val COLLECT_JOB_TYPE = 1

        const val INVALID_JOB_TYPE = 2
    }

}
