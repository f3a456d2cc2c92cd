/*
 * Returns a fresh empty ArrayList on every call, serving as an empty discipline-list default.
 */
package ui.question_bank

import model.DisciplineList

// 空学科列表默认值
internal object EmptyDisciplineListFactory : () -> MutableList<DisciplineList> {
    override fun invoke(): MutableList<DisciplineList> {
        return ArrayList()
    }
}
