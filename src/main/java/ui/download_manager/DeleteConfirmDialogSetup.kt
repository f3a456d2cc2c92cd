/*
 * Fills in the delete confirmation dialog's question and its cancel and confirm labels, and makes
 * confirm run the item deletion.
 */
package ui.download_manager

import model.DownloadManagerItem

import widget.TipTwoDialog

class DeleteConfirmDialogSetup(val activity: DownloadManagerActivity, val item: DownloadManagerItem) {
    fun setup(dialog: TipTwoDialog) {
        dialog.setContent("你确定要删除下载任务吗?")
        dialog.setLeftText("取消")
        dialog.setRightText("确认")
        dialog.okFun = DeleteItemAction(this)
    }
}
