/*
 * Always returns 1, the number of the first page.
 */
package ui.major_list

/**
 * 获取第一页的函数提供者
 */
object FirstPageProvider : () -> Int {
    override fun invoke(): Int = 1
}
