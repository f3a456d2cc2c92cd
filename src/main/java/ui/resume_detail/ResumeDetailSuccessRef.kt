/*
 * Hands a loaded ResumeDetail on to the activity's getResumeDetailSuc.
 */
package ui.resume_detail

import model.ResumeDetail

class ResumeDetailSuccessRef(private val activity: ResumeDetailActivity) : (ResumeDetail) -> Unit {
    override fun invoke(data: ResumeDetail) {
        activity.getResumeDetailSuc(data)
    }
}
