package ui.study_plan

/**
 * Returns a new ArrayList per call, so callers never share one mutable instance.
 */
internal object EmptyCourseListFactory : () -> List<model.StudyCourse> {
    override fun invoke(): List<model.StudyCourse> = ArrayList()
}
