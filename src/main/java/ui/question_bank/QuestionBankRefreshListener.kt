/*
 * Passes a pull-to-refresh gesture on the question bank page to the fragment's restorePageView.
 */
package ui.question_bank

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class QuestionBankRefreshListener(private val fragment: QuestionBankFragment) :
    OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.restorePageView()
    }
}
