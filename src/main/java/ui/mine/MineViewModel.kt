/*
 * Holds the mine page list and the ID card flag as live data and issues the page's requests. Each
 * response goes to a request configurer built from this model or from caller callbacks.
 */
package ui.mine

import base.BaseLiveData
import model.BizResp
import model.MineInfo
import unnamed.MainBaseViewModel

/**
 * 我的
 */
class MineViewModel : MainBaseViewModel() {
    val dataLiveData: BaseLiveData<MutableList<MineInfo>> = BaseLiveData<MutableList<MineInfo>>().apply {
        setValue(EmptyMineListFactory)
    }
    /**
     * Starts false, so staffCertify sends users to add an ID card until the flag is set.
     */
    val isCardNumber: BaseLiveData<Boolean> = BaseLiveData<Boolean>().apply {
        setValue(AlwaysFalseSupplier)
    }

    fun noLoginView() {
        dataLiveData.setValue(NoLoginMineItemsFactory)
    }

    fun initData() {
        // Default items are set first, so the page renders at once, before the index info and
        // message count requests run.
        dataLiveData.setValue(DefaultMineItemsFactory)
        getMyIndexInfo()
        getMsgNum()
    }

    private fun getMyIndexInfo() {
        http(apiStores.getMyIndexInfo(), MyIndexRequestConfigurer(this))
    }

    private fun getMsgNum() {
        http(apiStores.getMsgNum(), MsgCountRequestConfigurer(this))
    }

    /**
     * 获取人脸验证数据源  判断是否可以进行人脸验证
     */
    fun getBizToken(getBizSuccess: (BizResp) -> Unit, getBizFail: (String) -> Unit) {
        http(apiStores.getBizToken(), VerifyRequestConfigurer(getBizSuccess, getBizFail))
    }

    /**
     * 人脸验证
     */
    fun verify(ret: String, verifySuccess: () -> Unit, verifyFail: (String) -> Unit) {
        http(apiStores.verify(ret), VerifyRequestBlock(verifySuccess, verifyFail))
    }
}
