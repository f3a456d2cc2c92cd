/*
 * Tells the company fragment that refreshing has finished by calling its refreshComplete.
 */
package ui.employment_collect.company

/**
 * 刷新完成的方法引用
 */
class RefreshCompleteReference(
    private val fragment: CompanyFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshComplete()
    }
}
