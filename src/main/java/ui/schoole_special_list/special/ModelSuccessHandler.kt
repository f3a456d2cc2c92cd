/*
 * On a successful query, hands a non-null ModelAndLevel to the configurer's block; a null result
 * does nothing.
 */
package ui.schoole_special_list.special

import http.api.BaseResponse
import model.ModelAndLevel

internal class ModelSuccessHandler(private val configurer: QueryConfigurer) : (ModelAndLevel?, BaseResponse<ModelAndLevel>) -> Unit {
    override operator fun invoke(it: ModelAndLevel?, res: BaseResponse<ModelAndLevel>) {
        it?.let(configurer.block)
    }
}
