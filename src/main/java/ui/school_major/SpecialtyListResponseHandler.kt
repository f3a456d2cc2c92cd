/*
 * Applies one page of specialty results to the view model's list, then tells onSuccess whether
 * loading is finished.
 */
package ui.school_major

import http.api.BaseResponse
import model.SpecialtyListInfo

// 专业列表查询响应Lambda
internal class SpecialtyListResponseHandler(
    val owner: SpecialtyListQueryConfigurer
) : (SpecialtyListInfo?, BaseResponse<SpecialtyListInfo>) -> Unit {
    override fun invoke(bean: SpecialtyListInfo?, response: BaseResponse<SpecialtyListInfo>) {
        owner.viewModel.contentLivaData.setValueProperty(
            SpecialtyListUpdater(this, bean)
        )
        // True when the list size equals the total, e.g. 20 items of 20; a null list with a null
        // bean also gives true.
        val finish = owner.viewModel.contentLivaData.value?.size == bean?.total
        owner.onSuccess(finish)
    }
}
