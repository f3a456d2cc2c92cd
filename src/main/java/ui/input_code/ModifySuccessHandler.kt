/*
 * Reports a completed modification through the owner's activity by calling editSuccess with its
 * fixed success text.
 */
package ui.input_code

/**
 * 修改成功处理器：透传调用 activity.editSuccess("修改成功")
 */
internal class ModifySuccessHandler(
    private val owner: InputCompleteHandler
) : () -> Unit {
    override fun invoke() {
        owner.activity.editSuccess("修改成功")
    }
}
