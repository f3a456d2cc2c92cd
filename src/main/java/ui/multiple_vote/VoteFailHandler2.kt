/*
 * Failure handler for VoteRequestBinder: toasts the error and calls the binder's failFun; the code
 * is not used.
 */
package ui.multiple_vote

import util.toast

class VoteFailHandler2(private val binder: VoteRequestBinder) :
    Function2<String, Int, Unit> {

    override fun invoke(error: String, code: Int) {
        handleVoteFail(error, code)
    }

    fun handleVoteFail(error: String, code: Int) {
        toast(error)
        binder.failFun()
    }
}
