/*
 * Splits a returned education list into display names and the items themselves, in the same order,
 * and passes both to the binder's onSuccess.
 */
package ui.educate_experience

import http.api.BaseResponse
import model.EducationInfo

internal class EducationListSuccessHandler(
    private val binder: EducationListBinder,
) : (List<EducationInfo>?, BaseResponse<List<EducationInfo>>) -> Unit {
    override fun invoke(data: List<EducationInfo>?, body: BaseResponse<List<EducationInfo>>) {
        // Null data skips onSuccess entirely.
        data ?: return
        val educationText = ArrayList<String>()
        val educationInfo = ArrayList<EducationInfo>()
        educationInfo.addAll(data)
        data.forEach {
            // A null name becomes an empty string, so the two lists stay aligned.
            educationText.add(it.name.orEmpty())
        }
        binder.onSuccess(educationText, educationInfo)
    }
}
