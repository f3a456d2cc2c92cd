/*
 * Takes a resume id, hides the loading dialog and shows CreateResumeDialog, which lets the user go
 * back or continue to that resume's detail screen.
 */
package ui.create_resume

import android.content.Intent
import contants.Constants
import dialog.CreateResumeDialog
import ui.resume_detail.ResumeDetailActivity

class ResumeIdSelectedHandler(private val activity: CreateResumeActivity) : (Int) -> Unit {
    override fun invoke(resumeId: Int) {
        // Hide dialog
        activity.loadingDialog.dismiss()

        // Prompt the user
        CreateResumeDialog(activity) {
            // Going back only closes this activity.
            it.backFun = {
                activity.finish()
            }
            // Continuing passes the id under Constants.Key.RESUME_ID to ResumeDetailActivity, then
            // finishes this activity so it is no longer on the back stack.
            it.continueFun = {
                // Make a new page
                val intent = Intent(activity, ResumeDetailActivity::class.java)
                val key = Constants.Key.RESUME_ID
                intent.putExtra(key, resumeId)
                // jump
                activity.startActivity(intent)
                activity.finish()
            }
        }.show()
    }
}
