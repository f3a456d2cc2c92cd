/*
 * Forwards a failed request's message to the builder's failAction and drops the numeric code.
 */
package ui.employment_collect.company

/**
 * 请求失败的方法引用
 */
class OnFailHandler(
    private val parent: CompanyRequestBuilder
) : Function2<String, Int, Unit> {
    override fun invoke(msg: String, code: Int) {
        parent.failAction(msg)
    }
}
