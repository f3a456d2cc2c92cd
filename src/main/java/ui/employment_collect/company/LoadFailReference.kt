/*
 * Passes a load-failure message straight to the fragment's loadDataFail.
 */
package ui.employment_collect.company

/**
 * 加载失败的方法引用
 */
class LoadFailReference(
    private val fragment: CompanyFragment
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        fragment.loadDataFail(msg)
    }
}
