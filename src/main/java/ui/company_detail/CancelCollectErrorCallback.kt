package ui.company_detail

// Failure handler for cancelling a company collect
internal class CancelCollectErrorCallback(private val failFun: (String) -> Unit) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        this.onError(p1, p2)
    }

    /**
     * Forwards only the message; the Int argument is dropped.
     */
    private fun onError(p1: String, p2: Int) {
        failFun(p1)
    }
}
