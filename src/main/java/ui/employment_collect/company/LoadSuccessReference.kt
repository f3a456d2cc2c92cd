/*
 * Passes the whether-everything-is-loaded flag unchanged to the fragment's loadDataSuccess.
 */
package ui.employment_collect.company

/**
 * 加载成功的方法引用
 */
class LoadSuccessReference(
    private val fragment: CompanyFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isLoadComplete: Boolean) {
        fragment.loadDataSuccess(isLoadComplete)
    }
}
