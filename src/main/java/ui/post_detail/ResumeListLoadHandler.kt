/*
 * Stores on the activity whether the user has a resume. It builds the resume selection dialog only
 * when there are resumes to choose from.
 */
package ui.post_detail

import dialog.ResumeSelectDialog
import model.ResumeListInfo
import java.util.ArrayList

internal class ResumeListLoadHandler(
    val activity: PostDetailActivity
) : (ArrayList<String>?, ArrayList<ResumeListInfo>?, Boolean) -> Unit {

    override fun invoke(
        strList: ArrayList<String>?,
        infoList: ArrayList<ResumeListInfo>?,
        isHasResume: Boolean
    ) {
        onResumeListLoaded(strList, infoList, isHasResume)
    }

    private fun onResumeListLoaded(
        strList: ArrayList<String>?,
        infoList: ArrayList<ResumeListInfo>?,
        isHasResume: Boolean
    ) {
        activity.mIsHasResume = isHasResume
        // Both lists must be non-null and non-empty, and isHasResume must be true. Otherwise no
        // dialog is built, and any dialog already on the activity is left unchanged.
        if (isHasResume && strList != null && strList.isNotEmpty() && infoList != null && infoList.isNotEmpty()) {
            activity.resumeSelectDialog = ResumeSelectDialog(
                activity,
                ResumeDialogSetup(this, infoList, strList)
            )
        }
    }
}
