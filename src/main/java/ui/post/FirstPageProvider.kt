/*
 * Supplies page number 1 when invoked, for first-page list requests.
 */
package ui.post

/**
 * 首页页码提供类
 */
object FirstPageProvider: () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
