/*
 * Unwraps a successful about-us response by passing the parsed AboutUsInfo to the configurer's
 * infoSuccess. A null info skips that call, and the raw response is ignored.
 */
package ui.about_us

import http.api.BaseResponse
import model.AboutUsInfo

class AboutUsSuccessCallback(private val owner: AboutUsQueryConfigurer) : (AboutUsInfo?, BaseResponse<AboutUsInfo>) -> Unit {
    override fun invoke(info: AboutUsInfo?, response: BaseResponse<AboutUsInfo>) {
        onSuccess(info, response)
    }

    private fun onSuccess(info: AboutUsInfo?, response: BaseResponse<AboutUsInfo>) {
        val infoSuccess = owner.infoSuccess
        info?.let { infoSuccess.invoke(it) }
    }
}
