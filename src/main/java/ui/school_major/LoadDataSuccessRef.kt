/*
 * Adapts the activity's loadDataSuccess into a (Boolean) -> Unit callback and passes the flag
 * through unchanged.
 */
package ui.school_major

// Reference to loadDataSuccess
internal class LoadDataSuccessRef(private val activity: SchoolMajorActivity) : (Boolean) -> Unit {
    override fun invoke(hasMore: Boolean) {
        activity.loadDataSuccess(hasMore)
    }
}
