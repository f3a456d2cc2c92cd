/*
 * Singleton producing a new, empty mutable course list on each call.
 */
package ui.study_plan

internal object EmptyCourseListFactory : () -> MutableList<model.StudyCourse> {
    override fun invoke(): MutableList<model.StudyCourse> = ArrayList()
}
