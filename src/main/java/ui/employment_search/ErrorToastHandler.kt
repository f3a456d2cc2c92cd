/*
 * Failure callback that toasts the message and ignores the numeric code.
 */
package ui.employment_search

import util.toast

object ErrorToastHandler: (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        toast(msg)
    }
}
