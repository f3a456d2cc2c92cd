/*
 * On a successful response, empties the content list, then hands the response, which may be null,
 * to the view model.
 */
package ui.news_centre

import http.api.BaseResponse
import model.NewCentreResponse

/**
 * 网络请求成功
 */
class NewCentreSuccessHandler(private val owner: NewCentreQueryBinder) : (NewCentreResponse?, BaseResponse<NewCentreResponse>) -> Unit {
    override fun invoke(newCentreResponse: NewCentreResponse?, response: BaseResponse<NewCentreResponse>) {
        //请求成功前先清空列表数据
        owner.viewModel.contentLivaData.setValueProperty(ClearListAction)
        //分发数据
        owner.viewModel.dealData(newCentreResponse)

        // Called only after the list is cleared and dealData has returned.
        owner.callback()
    }
}
