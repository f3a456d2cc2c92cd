/*
 * Closes the list popup through dismissWindow, only while it is showing and its context is not
 * finishing.
 */
package pop

class PopListDismissAction(private val pop: PopList<*>) : () -> Unit {
    override fun invoke() {
        if (!pop.context.isFinishing && pop.isShowing) {
            pop.dismissWindow()
        }
    }
}
