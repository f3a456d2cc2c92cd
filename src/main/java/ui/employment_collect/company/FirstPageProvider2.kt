/*
 * Returns the constant 1, the page number that ListMerger treats as a fresh first load.
 */
package ui.employment_collect.company

/**
 * 第一页提供者
 */
object FirstPageProvider2 : Function0<Int> {
    override fun invoke(): Int = 1
}
