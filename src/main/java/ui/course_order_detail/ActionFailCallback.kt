/*
 * Forwards a failed action request's error message to the configurer's onFail and drops the
 * numeric error code.
 */
package ui.course_order_detail

/**
 * 操作请求失败回调, 将错误信息交给 onFail
 */
internal class ActionFailCallback(
        private val configurer: ActionQueryConfigurer
) : (String, Int) -> Unit {

    override fun invoke(error: String, errorCode: Int) {
        configurer.onFail(error)
    }

}
