package ui.circle_detail

/** Forwards a successful comment load to the activity. */
internal class LoadDataSuccessReference(
        private val activity: CircleDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = onLoadSuccess(p1)

    fun onLoadSuccess(p1: Boolean) {
        // The flag is passed through unchanged to loadDataSuccess.
        activity.loadDataSuccess(p1)
    }
}
