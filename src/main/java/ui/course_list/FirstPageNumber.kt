/*
 * Supplies the page number for the first request, always 1.
 */
package ui.course_list

/**
 * 首页页码：固定为 1。
 */
internal object FirstPageNumber : (() -> Int) {
    override fun invoke(): Int = 1
}
