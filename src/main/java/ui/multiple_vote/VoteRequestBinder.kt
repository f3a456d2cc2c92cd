/*
 * Attaches success and failure handlers to a vote request's QueryData. Each handler holds this
 * binder and calls back into its successFun or failFun.
 */
package ui.multiple_vote

import http.api.QueryData
import model.VoteDataList

@Suppress("UNCHECKED_CAST")
class VoteRequestBinder(
    val successFun: (VoteDataList) -> Unit,
    val failFun: () -> Unit) : Function1<QueryData<VoteDataList>, Unit> {

    override fun invoke(queryData: QueryData<VoteDataList>) {
        bindHttpCallbacks(queryData)
    }

    @Suppress("UNCHECKED_CAST")
    fun bindHttpCallbacks(queryData: QueryData<VoteDataList>) {
        queryData.setOnSuccessFun(
            VoteSuccessHandler2(
                this
            )
        )
        // failFun takes no arguments; VoteFailHandler2 toasts the message before calling it.
        queryData.setOnFailFun(
            VoteFailHandler2(
                this
            )
        )
    }
}
