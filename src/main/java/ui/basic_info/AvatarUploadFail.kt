/*
 * Passes an avatar upload failure message to the binder's onFail and ignores the numeric code.
 */
package ui.basic_info

internal class AvatarUploadFail(private val binder: AvatarRequestBinder) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        binder.onFail(msg)
    }
}
