/*
 * Returns page number 1 as the first page of the list.
 */
package ui.employment_collect.job

// 初始页码
internal object FirstPageProvider2 : () -> Int {
    override fun invoke(): Int = 1
}
