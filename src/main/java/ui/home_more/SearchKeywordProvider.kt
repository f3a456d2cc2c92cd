/*
 * Builds a SearchKeyWord from the head's id, the id of its level at levelIndex, and isRow; levels
 * must be non-null and hold that index.
 */
package ui.home_more

import model.HomeMoreHeadResponse
import model.SearchKeyWord

//搜索关键字提供类，辅助HomeMoreHeadClickListener
class SearchKeywordProvider(private val head: HomeMoreHeadResponse, private val parentListener: HomeMoreHeadClickListener, private val levelIndex: Int) : () -> SearchKeyWord {
    override fun invoke() = run { SearchKeyWord(head.id, head.levels!![levelIndex].id, head.isRow) }
}
