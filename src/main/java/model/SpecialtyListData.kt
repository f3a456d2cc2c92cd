/*
 * Mutable row for a multi-type list adapter; currType decides whether the row is a heading or
 * content.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SpecialtyListData: MultiItemEntity {

    //数据类型（标题||内容）
    var currType:Int=0

    //模块类型id
    var modelId: Int? = null

    //模块名称
    var modelName:String? = null

    //模块内容
    var specialtyItemDetail: SpecialtyItemDetail?=null

    /**
     * The default currType of 0 matches neither constant, so set it before the adapter reads the
     * row.
     */
    override fun getItemType(): Int = currType

    companion object {
        //标题
        const val TITLE_TYPE = 1

        //正文
        const val CONTENT_TYPE = 2
    }
}
