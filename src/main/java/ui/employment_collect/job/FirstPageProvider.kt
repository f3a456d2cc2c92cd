/*
 * Returns the constant 1 on each call, whatever page the view model currently holds.
 */
package ui.employment_collect.job

/**
 * 第一页页码提供者
 */
object FirstPageProvider : Function0<Int> {
    override fun invoke(): Int = 1
}
