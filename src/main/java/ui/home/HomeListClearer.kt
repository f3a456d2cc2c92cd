/*
 * Empties the given home module list in place, so the caller keeps the same list object.
 */
package ui.home

import model.HomeListInfo

/**
 * 清空首页当前数据列表。
 */
internal object HomeListClearer : (MutableList<HomeListInfo>) -> Unit {
    override fun invoke(list: MutableList<HomeListInfo>) {
        list.clear()
    }

}
