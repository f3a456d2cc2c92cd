/*
 * Configures a home-page query by attaching success and failure callbacks; success routes through
 * HomePageLoadCallback back to this configurator's view model, and failure goes to
 * RequestErrorHandler.
 */
package ui.question_bank

import http.api.QueryData
import model.QuestionBankHomePageInfo

// 首页请求配置
internal class HomePageRequestConfigurator(internal val viewModel: QuestionBankViewModel) :
    (QueryData<QuestionBankHomePageInfo>) -> Unit {

    override fun invoke(p1: QueryData<QuestionBankHomePageInfo>) {
        requestHomePageInfo(p1)
    }


    private fun requestHomePageInfo(query: QueryData<QuestionBankHomePageInfo>) {
        query.onSuccessFun = HomePageLoadCallback(this)
        query.onFailFun = RequestErrorHandler
    }
}
