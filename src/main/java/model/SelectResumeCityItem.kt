/*
 * Models a row for a multi-type adapter list; currType starts at 0, the aZType value, and
 * getItemType returns it.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SelectResumeCityItem : MultiItemEntity{
    companion object{
        const val aZType = 0
        const val contentType = 1
    }
    var currType = 0
    override fun getItemType() = currType
    var title : String? = null
    var city : ResumeCityDetail? = null
    /**
     * Matches on title alone, so items with the same title but different city values count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (javaClass != other?.javaClass) false
        else title == (other as SelectResumeCityItem).title
    }

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }
}
