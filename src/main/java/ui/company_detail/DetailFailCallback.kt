/*
 * Forwards a failure's message to binder.onFailCallback; the code is dropped.
 */
package ui.company_detail

class DetailFailCallback(private val binder: DetailRequestBinder) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        binder.onFailCallback(error)
    }
}
