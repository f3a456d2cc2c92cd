/*
 * Describes a news item whose item type is 1 only when isBig equals 1, and 0 otherwise, including
 * when isBig is null.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity
import util.DateUtil

data class NewsDetail(
    val newsId: Int?,
    val subject: String?,
    val descriptions: String?,
    val picUrl: String?,
    val dateline: Long?,
    val url: String?,
    val isBig: Int? = null
) :MultiItemEntity{

    /**
     * Recomputed on every read, and a missing dateline is formatted as 0.
     */
    val date:String
        get() = DateUtil.timeToDate(dateline?:0L)

    override fun getItemType(): Int {
        return if (isBig==1) 1 else 0
    }
}
