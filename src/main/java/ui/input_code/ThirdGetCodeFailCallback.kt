package ui.input_code

/** Passes the error text of a failed code request to the binder. */
internal class ThirdGetCodeFailCallback(private val binder: GenericQueryBinder) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        binder.onFail(error)
    }
}
