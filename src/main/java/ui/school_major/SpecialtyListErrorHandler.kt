/*
 * Routes a failed specialty-list query to the configurer's onFail and drops the error code.
 */
package ui.school_major

// 专业列表查询失败Lambda
internal class SpecialtyListErrorHandler(
    private val owner: SpecialtyListQueryConfigurer
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        owner.onFail(msg)
    }
}
