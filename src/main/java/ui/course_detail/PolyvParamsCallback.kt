/*
 * Success handler that takes the video config from the returned params and passes its four
 * credentials to the configurer's callback.
 */
package ui.course_detail

import http.api.BaseResponse
import model.PolyvParams

internal class PolyvParamsCallback(
    private val callback: ParamsQueryConfigurer
) : (PolyvParams?, BaseResponse<PolyvParams>) -> Unit {

    override fun invoke(params: PolyvParams?, response: BaseResponse<PolyvParams>) {
        // The order is userId, secretkey, readtoken, writetoken. A null params, a null videoConfig
        // or a missing field becomes an empty string, and the response argument is unused.
        callback.callback(
            params?.videoConfig?.userId ?: "",
            params?.videoConfig?.secretkey ?: "",
            params?.videoConfig?.readtoken ?: "",
            params?.videoConfig?.writetoken ?: ""
        )
    }
}
