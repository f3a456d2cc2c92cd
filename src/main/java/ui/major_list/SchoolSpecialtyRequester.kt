/*
 * Requests the school's specialties through the activity's view model and sends completion and
 * failure back to the activity.
 */
package ui.major_list

/**
 * 请求专业列表
 * @param activity 专业列表Activity
 */
class SchoolSpecialtyRequester(val activity: MajorListActivity) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        activity.mViewModel.getSchoolSpecialty(
            activity.schoolId ?: 0,
            LoadDataSuccessReference(activity),
            LoadDataFailReference(activity)
        )
    }
}
