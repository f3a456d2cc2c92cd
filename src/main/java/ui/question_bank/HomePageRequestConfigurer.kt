/*
 * Wires a home-page query's callbacks: on success, the result and the discipline index go to the
 * view model, and on failure, to the shared error handler.
 */
package ui.question_bank

import http.api.QueryData
import model.QuestionBankHomePageInfo

class HomePageRequestConfigurer(
    private val viewModel: QuestionBankViewModel,
    private val disciplineIndex: Int?
) {
    fun configure(queryData: QueryData<QuestionBankHomePageInfo>) {
        queryData.setOnSuccessFun { t, response ->
            viewModel.getQuestionHomePageInfoSuc(t, disciplineIndex)
        }
        queryData.setOnFailFun { error, code ->
            HomePageErrorCallback.handleError(error, code)
        }
    }
}
