/*
 * School list item whose adapter view type comes from the mutable currType, not from a constructor
 * field.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SchoolInfo(
    val id: Int? = null,//院校id
    val name: String? = null,//	string	院校名称
    val schoolCover: String? = null,//	string	院校封面
    val levelIds: String? = null,//		院校标签id
    val levelNames: String? = null,//		院校标签
    val specialtyCover: String? = null,//详情封面
    val h5Url: String? = null,//h5链接
    val intro: String? = null//介绍
) : MultiItemEntity {
    /**
     * Unless currType is reassigned, this returns 0, which equals CONTENT_TYPE_TWO.
     */
    override fun getItemType(): Int {
        return currType
    }

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy.
     */
    var currType = 0
    var listIndex = 0

    companion object {
        const val CONTENT_TYPE_ONE = 1
        const val CONTENT_TYPE_TWO = 0
    }

}
