/*
 * Requests the course list through the fragment's view model only when a user is logged in,
 * passing the fragment's success and failure handlers.
 */
package ui.new_study_center

import user.HyUserUtil

class LoginCourseLoader(val fragment: NewStudyCenterFragment) : (Int) -> Unit {

    override fun invoke(page: Int) {
        loadCourseListIfLoggedIn(page)
    }

    fun loadCourseListIfLoggedIn(it: Int) {
        if (HyUserUtil.get().isLogin()) {
            fragment.mViewModel.getCourseListInfo(fragment::loadDataSuccess, fragment::loadDataFail)
        }
    }
}
