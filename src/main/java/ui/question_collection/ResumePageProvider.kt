/*
 * Supplies page 1 each time the activity resumes.
 */
package ui.question_collection

object ResumePageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
