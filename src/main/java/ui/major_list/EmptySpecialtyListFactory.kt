/*
 * Returns a new, empty mutable specialty list on each call.
 */
package ui.major_list

import model.SpecialtyDetail

/**
 * 创建空的专业列表工厂
 */
object EmptySpecialtyListFactory : () -> MutableList<SpecialtyDetail> {
    override fun invoke(): MutableList<SpecialtyDetail> = mutableListOf()
}
