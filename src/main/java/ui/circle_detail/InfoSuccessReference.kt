package ui.circle_detail

import model.CircleDetail

/** Forwards the loaded article detail to the activity. */
internal class InfoSuccessReference(
        private val activity: CircleDetailActivity
) : (CircleDetail) -> Unit {
    override fun invoke(detail: CircleDetail) = onInfoSuccess(detail)

    fun onInfoSuccess(detail: CircleDetail) {
        // Passes the loaded detail straight through; all handling lives in getInfoSucFun.
        activity.getInfoSucFun(detail)
    }
}
