/*
 * Adapts a (String) -> Unit callback to the activity's editFail, forwarding the message unchanged.
 */
package ui.input_code

/**
 * 透传调用 InputCodeActivity.editFail(msg)
 */
internal class EditFailReference(
    private val activity: InputCodeActivity
) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.editFail(msg)
    }
}
