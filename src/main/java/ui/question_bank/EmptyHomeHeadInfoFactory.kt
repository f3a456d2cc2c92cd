/*
 * Builds a new QuestionBankHomeHeadInfo with its no-argument constructor on each call, giving an
 * empty head default.
 */
package ui.question_bank

import model.QuestionBankHomeHeadInfo

// 空头部信息默认值
internal object EmptyHomeHeadInfoFactory : () -> QuestionBankHomeHeadInfo {
    override fun invoke(): QuestionBankHomeHeadInfo {
        return QuestionBankHomeHeadInfo()
    }
}
