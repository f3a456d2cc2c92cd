/*
 * Assigns a success handler to a personal-info request's QueryData that forwards the response
 * body, which may be null, to getPersonalInfoSuc; no failure handler is set.
 */
package ui.personal_info

import http.api.QueryData
import model.PersonalInfo

internal class GetPersonalInfoCallback(private val getPersonalInfoSuc: (PersonalInfo?) -> Unit):(QueryData<PersonalInfo>) -> Unit {

    override fun invoke(queryData: QueryData<PersonalInfo>) {
        configure(queryData)
    }

    private fun configure(queryData: QueryData<PersonalInfo>) {
        queryData.onSuccessFun = { t, _ ->
            getPersonalInfoSuc(t)
        }
    }
}
