/*
 * Installs WechatBindPhoneSuccessHandler and WechatBindPhoneErrorHandler on a QueryData<HyUser>.
 * Each holds this binder and reaches onSuccess or onFail through it when the query finishes.
 */
package ui.input_code

import http.api.QueryData
import model.HyUser

/**
 * 微信绑定手机号查询绑定处理类
 */
internal class WechatBindPhoneQueryBinder(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<HyUser>) -> Unit {

    override fun invoke(queryData: QueryData<HyUser>) {
        queryData.onSuccessFun = WechatBindPhoneSuccessHandler(this)
        queryData.onFailFun = WechatBindPhoneErrorHandler(this)
    }
}
