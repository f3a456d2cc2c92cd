/*
 * A row for a list that shows more than one kind of item; getItemType returns currType, which
 * starts as TITLE_TYPE, so the adapter can tell title rows from content rows.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class PostSearchListInfo : MultiItemEntity {

    var detail: JobOptionDetail?=null
    var type: String? = null
    var currType: Int = TITLE_TYPE
    var title: String = ""
    var listIndex: Int = -1
    override fun getItemType(): Int = currType

    companion object {
        const val TITLE_TYPE = 1
        const val CONTENT_TYPE = 2
    }
}
