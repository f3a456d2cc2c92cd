/*
 * Replaces the contents of the passed list with the stored items, clearing it first so no old
 * entries remain.
 */
package ui.home

import model.HomeListInfo

/**
 * 用给定数据替换首页数据列表内容。
 */
internal class HomeListReplacer(
    private val items: List<HomeListInfo>,
) : (MutableList<HomeListInfo>) -> Unit {
    override fun invoke(list: MutableList<HomeListInfo>) {
        list.clear()
        list.addAll(items)
    }

}
