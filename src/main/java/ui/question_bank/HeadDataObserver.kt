/*
 * Receives head info and writes it into the fragment's four text views, skipping any view that is
 * null.
 */
package ui.question_bank

import model.QuestionBankHomeHeadInfo

// 头部数据观察者
internal class HeadDataObserver(private val fragment: QuestionBankFragment) :
    (QuestionBankHomeHeadInfo) -> Unit {

    override fun invoke(p1: QuestionBankHomeHeadInfo) {
        bindHeadData(p1)
    }


    private fun bindHeadData(headInfo: QuestionBankHomeHeadInfo) {
        // A null or empty subject name shows the fixed prompt text, null counts become 0 and a
        // null accuracy becomes 0%, so no view shows null.
        if (headInfo.subjectName.isNullOrEmpty()) {
            fragment.tvSubject?.text = "设置专业"
        } else {
            fragment.tvSubject?.text = headInfo.subjectName
        }
        fragment.tvTotalNum?.text = (headInfo.totalNum ?: 0).toString()
        fragment.tvAccuracy?.text = headInfo.accuracy_2 ?: "0%"
        fragment.tvWrongNum?.text = (headInfo.wrongNum ?: 0).toString()
    }
}
