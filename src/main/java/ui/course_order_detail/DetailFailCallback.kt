/*
 * Passes a failed detail request's error message to the configurer's onFail and ignores the error
 * code.
 */
package ui.course_order_detail

/**
 * 详情请求失败回调, 将错误信息交给 onFail
 */
internal class DetailFailCallback(
        private val configurer: OrderDetailQueryConfigurer
) : (String, Int) -> Unit {

    override fun invoke(error: String, errorCode: Int) {
        configurer.onFail(error)
    }

}
