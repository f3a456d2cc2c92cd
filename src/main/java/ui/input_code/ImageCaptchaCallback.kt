/*
 * Assigns QueryData handlers that hand a received ImageCodeInfo to getImageCodeSuc, or the error
 * string to getImageCodeFail.
 */
package ui.input_code

import http.api.QueryData
import model.ImageCodeInfo

internal class ImageCaptchaCallback(
    private val getImageCodeSuc: (ImageCodeInfo) -> Unit,
    private val getImageCodeFail: (String) -> Unit
) : (QueryData<ImageCodeInfo?>) -> Unit {
    override fun invoke(p1: QueryData<ImageCodeInfo?>) {
        p1.getCaptchaCallback()
    }

    private fun QueryData<ImageCodeInfo?>.getCaptchaCallback() {
        onSuccessFun = { data, _ ->
            if (data != null) {
                getImageCodeSuc(data)
            }
        }
        onFailFun = { error, _ -> getImageCodeFail(error) }
    }
}
