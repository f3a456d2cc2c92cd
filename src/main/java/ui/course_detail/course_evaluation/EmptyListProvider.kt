/*
 * Supplies an empty mutable list of course evaluations as a zero-argument function object.
 */
package ui.course_detail.course_evaluation

import model.CourseEvaluation

/**
 * 缺省值：空列表
 */
object EmptyListProvider : () -> MutableList<CourseEvaluation> {
    override fun invoke(): MutableList<CourseEvaluation> {
        // Each call builds a new list, so callers never share one instance.
        return arrayListOf()
    }
}
