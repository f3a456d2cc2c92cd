/*
 * Failure callback that toasts the error message and ignores the numeric code.
 */
package ui.resume_city_list

import util.toast

object ErrorToastHandler : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int): Unit {
        error.toast()
    }
}
