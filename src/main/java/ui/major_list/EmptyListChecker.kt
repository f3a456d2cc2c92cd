/*
 * Switches the list activity to its empty view when given a list with no specialties; a non-empty
 * list changes nothing.
 */
package ui.major_list

import model.SpecialtyDetail

/**
 * 检查空列表的处理器
 * @param activity 专业列表Activity
 */
class EmptyListChecker(val activity: MajorListActivity) : (MutableList<SpecialtyDetail>) -> Unit {

    override fun invoke(p1: MutableList<SpecialtyDetail>) {
        // 检查是否是空列表
        if (p1.isNullOrEmpty()) {
            activity.setEmptyView()
        }
    }
}
