/*
 * Supplies the default page number, 1, as a zero-argument function object.
 */
package ui.course_detail.course_evaluation

/**
 * 缺省值：默认页码
 */
object DefaultPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
