/*
 * Sends an edited self-introduction to the server. The request body is a ResumeDetail built from
 * the résumé id and the text, and SaveResumeRequest routes the outcome to the two callbacks.
 */
package ui.personal_profile

import model.ResumeDetail
import unnamed.MainBaseViewModel

class PersonalProfileViewModel : MainBaseViewModel() {
    /**
     * 编辑个人简介: saves descriptions as the self-introduction of resume resumeId.
     */
    fun editResumeDesc(resumeId: Int, descriptions: String, submitSuc: () -> Unit, submitFail: (String) -> Unit) {
        val resp = ResumeDetail(resumeId = resumeId, descriptions = descriptions)
        http(getApiStores().editResumeDesc(resp), SaveResumeRequest(submitSuc, submitFail))
    }
}
