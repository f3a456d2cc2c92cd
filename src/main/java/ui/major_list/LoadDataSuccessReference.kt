/*
 * Passes a page load's completion flag on to the activity's loadDataSuccess.
 */
package ui.major_list

/**
 * 检查加载完成后的情况
 * @param activity 专业列表Activity
 */
class LoadDataSuccessReference(private val activity: MajorListActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        activity.loadDataSuccess(p1)
    }

}
