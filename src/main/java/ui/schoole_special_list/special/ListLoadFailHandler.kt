/*
 * Passes a load failure message on to the presenter's loadDataFail.
 */
package ui.schoole_special_list.special

internal class ListLoadFailHandler(val presenter: SearchCallbackBinder) {
    /**
     * The code argument is not used, so only the message reaches the presenter.
     */
    fun onError(error: String, code: Int) {
        presenter.loadDataFail(error)
    }
}
