/*
 * A function object that always returns true; the public course query sets it once courses are
 * found.
 */
package ui.new_study_center

object PublicCourseFoundFlag : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }

}
