/*
 * When the feedback-type query succeeds, it marks the first type as selected, posts a supplier of
 * that type to typeLiveData, and passes the whole list to onLoaded.
 */
package ui.feedback

import http.api.BaseResponse
import model.FeedbackType

/**
 * 返回反馈类型成功的回调
 */
class FeedbackTypesSuccessHandler(private val owner: FeedbackTypesRequestConfigurer) : (List<FeedbackType>?, BaseResponse<List<FeedbackType>>) -> Unit {
    override fun invoke(data: List<FeedbackType>?, response: BaseResponse<List<FeedbackType>>) {
        // A null or empty result leaves both the LiveData and onLoaded untouched.
        if (data != null && data.isNotEmpty()) {
            data[0].isSelected = true
            //设置当前的类型即第一个类型
            owner.viewModel.typeLiveData.setValue(FirstFeedbackTypeSupplier(data))
            owner.onLoaded(data)
        }

    }


}
