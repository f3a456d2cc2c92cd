/*
 * Appends the single module given at construction to the end of the passed list and keeps the
 * earlier entries.
 */
package ui.home

import model.HomeListInfo

/**
 * 把单个首页模块追加到数据列表。
 */
internal class HomeListInfoAdder(
    private val info: HomeListInfo,
) : (MutableList<HomeListInfo>) -> Unit {
    override fun invoke(list: MutableList<HomeListInfo>) {
        list.add(info)
    }

}
