package ui.new_study_center

import model.CourseInfo

class EmptyCourseListFactory : () -> List<CourseInfo> {
    override fun invoke(): List<CourseInfo> {
        // Fully qualified ArrayList; each call yields a new empty list instance.
        return kotlin.collections.ArrayList()
    }
}
