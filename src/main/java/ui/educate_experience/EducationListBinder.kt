/*
 * Attaches only a success handler to an education-list QueryData, so this binder gives failures no
 * callback; onSuccess receives matching name and item lists.
 */
package ui.educate_experience

import http.api.QueryData
import model.EducationInfo

/**
 * 学历列表回调
 */
internal class EducationListBinder(
    val onSuccess: (List<String>, List<EducationInfo>) -> Unit,
) : (QueryData<List<EducationInfo>>) -> Unit {
    override fun invoke(queryData: QueryData<List<EducationInfo>>) {
        queryData.setOnSuccessFun(EducationListSuccessHandler(this))
    }
}
