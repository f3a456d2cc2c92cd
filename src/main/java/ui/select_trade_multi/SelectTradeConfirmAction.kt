/*
 * Finishes the multi-select screen with RESULT_OK and returns the current selection as JSON under
 * Constants.Key.SELECT_TRADE.
 */
package ui.select_trade_multi

import android.app.Activity
import android.content.Intent

import contants.Constants

import util.extended.toJson

class SelectTradeConfirmAction(private val activity: SelectTradeMultiActivity) : Function0<Unit> {

    override fun invoke() {
        handleConfirmation()
    }

    private fun handleConfirmation() {
        // 创建结果Intent
        val resultIntent = Intent().apply {
            // 将选中的行业列表转换为JSON字符串
            putExtra(Constants.Key.SELECT_TRADE, activity.industrySelect.toJson())
        }

        // 设置成功结果并关闭Activity
        activity.setResult(Activity.RESULT_OK, resultIntent)
        // initViews reads the same key back, so a caller can pass this result in again to restore
        // the selection.
        activity.finish()
    }
}
