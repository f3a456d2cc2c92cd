/*
 * Returns a fresh empty ArrayList on each call, so callers never share one mutable home-list
 * default.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

// 空列表信息默认值
internal object EmptyHomeListInfoFactory : () -> MutableList<QuestionBankHomeListInfo> {
    override fun invoke(): MutableList<QuestionBankHomeListInfo> {
        return ArrayList()
    }
}
