/*
 * Defers showing a toast of the given value until invoked, then passes the value to toast.
 */
package util

class ToastRunner(private val value: Any) : () -> Unit {
    override fun invoke() {
        toast(value)
    }
}
