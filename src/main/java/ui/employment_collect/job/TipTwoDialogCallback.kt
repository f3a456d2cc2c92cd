/*
 * Sets the long-press dialog's message and its two button labels, and binds its OK action to
 * delete the job at the captured position.
 */
package ui.employment_collect.job

import widget.TipTwoDialog

internal class TipTwoDialogCallback(val owner: ItemChildLongClickListener, val position: Int): (TipTwoDialog) -> Unit {

    override fun invoke(dialog: TipTwoDialog) {
        with(dialog) {
            setContent("是否删除此岗位？")

            setLeftText("取消")

            setRightText("删除")

            setOkFun(ConfirmDeleteAction(this@TipTwoDialogCallback))
        }
    }
}
