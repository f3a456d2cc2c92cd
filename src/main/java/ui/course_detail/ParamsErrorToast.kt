/*
 * Stateless failure callback that toasts the error text. The numeric code argument is ignored.
 */
package ui.course_detail

import util.toast

internal object ParamsErrorToast : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        toast(error)
    }
}
