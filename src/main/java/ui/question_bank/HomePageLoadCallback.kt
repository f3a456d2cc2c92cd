/*
 * Success callback for the home-page request that passes the possibly null payload to the view
 * model's success handler.
 */
package ui.question_bank

import http.api.BaseResponse
import model.QuestionBankHomePageInfo

// 首页数据加载回调
internal class HomePageLoadCallback(private val outer: HomePageRequestConfigurator) :
    (QuestionBankHomePageInfo?, BaseResponse<QuestionBankHomePageInfo>) -> Unit {

    override fun invoke(p1: QuestionBankHomePageInfo?, p2: BaseResponse<QuestionBankHomePageInfo>) {
        onHomePageLoaded(p1, p2)
    }


    private fun onHomePageLoaded(
        specialtyData: QuestionBankHomePageInfo?,
        response: BaseResponse<QuestionBankHomePageInfo>
    ) {
        // The response object is unused; the fixed 0 is passed as the second argument.
        outer.viewModel.getQuestionHomePageInfoSuc(specialtyData, 0)
    }
}
