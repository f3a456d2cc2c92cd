/*
 * On a failed topic request, passes the message to loadFail and then calls refreshComplete, so
 * both run on every failure.
 */
package ui.mock_examination

internal class TopicFailHandler(val parent: TopicResponseHandler) : (String, Int) -> Unit {
    override fun invoke(output: String, index: Int) {
        handleError(output, index)
    }

    fun handleError(output: String, index: Int) {
        parent.parent.loadFail(
            output
        )
        parent.parent.refreshComplete()
    }
}
