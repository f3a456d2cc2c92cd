/*
 * List entity whose curType becomes the adapter item type, separating TITLE_TYPE rows from
 * CONTENT_TYPE rows.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AnswerCardInfo(
        var curType: Int? = null,
        var isAnswer: Boolean? = null,
        var title: String? = null,
        var index: Int? = null
        ): MultiItemEntity {
    override fun getItemType(): Int {
        // A null curType yields 0, which matches neither constant.
        return curType?:0
    }

    companion object {
        const val TITLE_TYPE = 1
        const val CONTENT_TYPE = 2
    }
}
