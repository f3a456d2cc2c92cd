package ui.message

/**
 * 请求失败回调
 */
internal class LoadFailCallback(private val parent: QueryCallbackBinder) :
    (String, Int) -> Unit {

    /**
     * The error code is dropped; only the message reaches onSetFail.
     */
    override fun invoke(error: String, code: Int) {
        parent.onSetFail(error)
    }
}
