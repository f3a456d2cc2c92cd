package ui.mine

import http.api.QueryData

/** Wires the face check request's answer to the two callbacks. */
internal class VerifyRequestBlock(
    val verifySuccess: () -> Unit,
    val verifyFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(query: QueryData<Any>) {
        query.setOnSuccessFun(VerifySuccessCallbackAdapter(this))
        query.setOnFailFun(VerifyFailCallbackAdapter(this))
    }
}
