/*
 * Fills in the invalid-job dialog's title and text, and binds its delete button to a
 * DeleteConfirmAction that carries the tapped position.
 */
package ui.employment_collect.job

import dialog.DeleteDialog

internal class DeleteDialogCallback(val owner: ItemChildClickListener, val position: Int): (DeleteDialog) -> Unit {

    override fun invoke(dialog: DeleteDialog) {
        with(dialog) {
            setTitle("岗位失效")

            setContent("您收藏的岗位已失效，是否删除该岗位？")

            setDeleteFun(DeleteConfirmAction(this@DeleteDialogCallback, this))
        }
    }
}
