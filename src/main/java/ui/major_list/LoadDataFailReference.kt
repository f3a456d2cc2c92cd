/*
 * Passes a load failure message on to the activity's loadDataFail.
 */
package ui.major_list

/**
 * 加载数据失败触发
 * @param activity 专业列表Activity
 */
class LoadDataFailReference(private val activity: MajorListActivity) :
    (String) -> Unit {

    override fun invoke(p1: String) {
        activity.loadDataFail(p1)
    }
}
