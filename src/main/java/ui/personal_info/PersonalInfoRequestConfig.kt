/*
 * Invoking it on a QueryData<PersonalInfo> installs only a success handler, which forwards the
 * decoded PersonalInfo to onSuccess; the query's failure handler is left untouched.
 */
package ui.personal_info

import http.api.QueryData
import model.PersonalInfo

class PersonalInfoRequestConfig(
    val onSuccess: (PersonalInfo?) -> Unit
) : (QueryData<PersonalInfo>) -> Unit {
    
    override fun invoke(query: QueryData<PersonalInfo>) {
        configureRequest(query)
    }
    
    private fun configureRequest(query: QueryData<PersonalInfo>) {
        query.onSuccessFun = PersonalInfoSuccessLambda(this)
    }
}
