package ui.school_major

import model.SchoolDetail

// Lambda callback that fills the head view with the school detail
internal class HeadDetailCallback(private val activity: SchoolMajorActivity) : (SchoolDetail) -> Unit {
    /**
     * Passes each loaded detail straight to the activity's initHeadView.
     */
    override fun invoke(it: SchoolDetail) {
        activity.initHeadView(it)
    }
}
