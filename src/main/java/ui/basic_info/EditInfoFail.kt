/*
 * Passes a base-info edit failure message to the binder's onFail and ignores the code.
 */
package ui.basic_info

internal class EditInfoFail(private val binder: EditInfoRequestBinder) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        binder.onFail(msg)
    }
}
