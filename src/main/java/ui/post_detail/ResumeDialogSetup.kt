/*
 * Fills a ResumeSelectDialog with resume records and their labels. It also installs a selection
 * handler that reaches the activity through outer.
 */
package ui.post_detail

import dialog.ResumeSelectDialog
import model.ResumeListInfo
import java.util.ArrayList

internal class ResumeDialogSetup(
    val outer: ResumeListLoadHandler,
    private val infoList: ArrayList<ResumeListInfo>,
    private val strList: ArrayList<String>
) : (ResumeSelectDialog) -> Unit {

    override fun invoke(dialog: ResumeSelectDialog) {
        setupResumeDialog(dialog)
    }

    private fun setupResumeDialog(dialog: ResumeSelectDialog) {
        // ResumeListSuccessHandler builds infoList and strList in the same order, so each label
        // lines up with its resume by index.
        dialog.resumeInfoList = infoList
        dialog.resumeStrList = strList
        dialog.selectedFun = ResumeSelectedHandler(this)
    }
}
