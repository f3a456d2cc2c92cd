/*
 * Wires a QueryData for the about-us request. Success goes through AboutUsSuccessCallback to
 * infoSuccess, and failure goes to the shared AboutUsErrorToast object, which only shows a toast.
 */
package ui.about_us

import http.api.QueryData
import model.AboutUsInfo

class AboutUsQueryConfigurer(
    val infoSuccess: ( AboutUsInfo ) -> Unit
) : ( QueryData<AboutUsInfo> ) -> Unit {

    override fun invoke(queryData: QueryData<AboutUsInfo>) {
        setupQuery(queryData)
    }

    private fun setupQuery(queryData: QueryData<AboutUsInfo>) {
        val successCallback = AboutUsSuccessCallback(this)
        queryData.setOnSuccessFun(successCallback)

        val errorCallback = AboutUsErrorToast
        queryData.setOnFailFun(errorCallback)
    }
}
