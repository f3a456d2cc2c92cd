/*
 * Failure callback that shows the error text as a toast and ignores the numeric code.
 */
package ui.school_list

import util.toast

object ErrorToastHandler : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        toast(error)
    }
}
