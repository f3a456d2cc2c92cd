/*
 * Supplies a new empty mutable company list on each call, so callers never share one instance.
 */
package ui.employment_collect.company

import model.CollectCompanyListInfo

/**
 * 空列表提供者
 */
object EmptyListProvider : Function0<MutableList<CollectCompanyListInfo>> {
    override fun invoke(): MutableList<CollectCompanyListInfo> = ArrayList()
}
