/*
 * Reloads the course list for a logged-in user only, passing the fragment's success and failure
 * handlers to the view model.
 */
package ui.study_center

import user.HyUserUtil

class CourseListLoader(private val fragment: StudyCenterFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        loadCourseList(it)
    }

    private fun loadCourseList(value: Int) {
        if (HyUserUtil.get().isLogin()) {
            fragment.mViewModel.getCourseListInfo(fragment::loadDataSuccess, fragment::loadDataFail)
        }
    }
}
