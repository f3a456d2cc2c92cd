/*
 * Dismisses the classify popup only while it is showing and its context is not finishing.
 */
package pop

class ClassifyDismissAction(private val pop: CourseClassifyPop) : () -> Unit {
    override fun invoke() {
        if (!pop.context.isFinishing && pop.isShowing) {
            pop.dismiss()
        }
    }
}
