/*
 * Failure callback that passes the message to toast and ignores the code.
 */
package ui.schoole_special_list.school

import util.toast

internal object ErrorToastHandler : (String, Int) -> Unit {
    override fun invoke(errorMessage: String, code: Int) {
        toast(errorMessage)
    }
}
