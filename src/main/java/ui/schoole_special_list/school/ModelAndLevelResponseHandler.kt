/*
 * Success handler for the model-and-level request that passes a non-null result on to the callback
 * of its QueryConfigurer.
 */
package ui.schoole_special_list.school

import http.api.BaseResponse
import model.ModelAndLevel

internal class ModelAndLevelResponseHandler(
    private val wrapper: QueryConfigurer
) :
    (ModelAndLevel?, BaseResponse<ModelAndLevel>) -> Unit {
    override fun invoke(
        modelAndLevel: ModelAndLevel?,
        response: BaseResponse<ModelAndLevel>
    ) {
        // A success with a null body is dropped silently, so initPop never sees null.
        if (modelAndLevel != null) {
            wrapper.callback(modelAndLevel)
        }
    }
}
