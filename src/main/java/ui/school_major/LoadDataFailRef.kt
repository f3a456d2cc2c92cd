/*
 * Adapts the activity's loadDataFail into a (String) -> Unit callback.
 */
package ui.school_major

// Reference to loadDataFail
internal class LoadDataFailRef(private val activity: SchoolMajorActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.loadDataFail(msg)
    }
}
