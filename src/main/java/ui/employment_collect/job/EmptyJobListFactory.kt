/*
 * Supplies a new, empty mutable job list each time it is invoked.
 */
package ui.employment_collect.job

import model.CollectJobListInfo

// 空列表
internal object EmptyJobListFactory : () -> MutableList<CollectJobListInfo> {
    override fun invoke(): MutableList<CollectJobListInfo> = ArrayList()
}
