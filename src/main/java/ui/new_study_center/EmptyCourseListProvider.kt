package ui.new_study_center

import model.CourseInfo

class EmptyCourseListProvider : () -> List<CourseInfo> {
    override fun invoke(): List<CourseInfo> {
        // Each call returns a new ArrayList, so no instance is shared.
        return ArrayList()
    }
}
