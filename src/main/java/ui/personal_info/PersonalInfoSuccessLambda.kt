/*
 * Passes the decoded PersonalInfo from a successful response straight to the owner's onSuccess,
 * null included, so the receiver must handle a missing body; the response wrapper is ignored.
 */
package ui.personal_info

import http.api.BaseResponse
import model.PersonalInfo

class PersonalInfoSuccessLambda(
    val owner: PersonalInfoRequestConfig
) : Function2<PersonalInfo?, BaseResponse<PersonalInfo>, Unit> {
    
    override fun invoke(personalInfo: PersonalInfo?, response: BaseResponse<PersonalInfo>) {
        handlePersonalInfo(personalInfo, response)
    }
    
    private fun handlePersonalInfo(personalInfo: PersonalInfo?, response: BaseResponse<PersonalInfo>) {
        owner.onSuccess(personalInfo)
    }
}
