package ui.circle_detail

/** Forwards a failed comment load to the activity. */
internal class LoadDataFailReference(
        private val activity: CircleDetailActivity
) : (String) -> Unit {
    override fun invoke(p1: String) = onLoadFailure(p1)

    fun onLoadFailure(p1: String) {
        // The error message goes unchanged to loadDataFail.
        activity.loadDataFail(p1)
    }
}
