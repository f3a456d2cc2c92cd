/*
 * Passes the ModelAndLevel from a successful level query to the callback stored in the owning
 * QueryConfigurer.
 */
package ui.major_list_1

import http.api.BaseResponse
import model.ModelAndLevel

class LevelOnSuccessCallback(val parent: QueryConfigurer) : Function2<ModelAndLevel?, BaseResponse<ModelAndLevel>, Unit> {

    override fun invoke(model: ModelAndLevel?, response: BaseResponse<ModelAndLevel>) {
        onLevelLoaded(model, response)
    }

    fun onLevelLoaded(detail: ModelAndLevel?, rsp: BaseResponse<ModelAndLevel>) {
        // Null results are dropped, so the callback never receives null.
        if (detail != null) {
            parent.callback.invoke(detail)
        }
    }
}
