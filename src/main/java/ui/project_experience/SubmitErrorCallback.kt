/*
 * Forwards a submit failure's message to onFail and drops the integer argument.
 */
package ui.project_experience

// 请求失败回调：转调 onFail
class SubmitErrorCallback(private val owner: SubmitRequestConfigurer) : (String, Int) -> Unit {
    override fun invoke(p0: String, p1: Int) {
        owner.onFail(p0)
    }
}
