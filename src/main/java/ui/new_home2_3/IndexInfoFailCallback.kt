/*
 * On a failed home-info request, toasts the message and then calls the owner's onRefresh, so the
 * refresh-complete step still runs.
 */
package ui.new_home2_3

import util.toast

/**
 * 首页信息获取失败回调
 */
class IndexInfoFailCallback(private val owner: IndexInfoRequestBlock) : (String, Int) -> Unit {
    override fun invoke(t: String, u: Int) {
        handleFail(t, u)
    }

    private fun handleFail(t: String, u: Int) {
        toast(t)
        owner.onRefresh()
    }
}
