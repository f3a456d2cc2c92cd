/*
 * getItemType returns currType, so setting currType to ICON_TYPE, CHAPTER_TYPE or TITLE_TYPE picks
 * the row layout in a multi-item list adapter.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class QuestionBankHomeListInfo : MultiItemEntity {
    var listIndex = 0
    override fun getItemType(): Int = currType
    //2 图标  3 题库目录（章节练习）  4 文字标题
    var currType = 0

    companion object {
        const val ICON_TYPE = 2
        const val CHAPTER_TYPE = 3
        const val TITLE_TYPE = 4
    }

    var gridData: GridData? = null
    var chapter : SectionList?= null
}
