package ui.mine

import base.BaseLiveData
import model.BizResp
import model.MineInfo
import unnamed.MainBaseViewModel

/**
 * 我的
 */
class MineViewModel : MainBaseViewModel() {
    val dataLiveData: BaseLiveData<List<MineInfo>> = BaseLiveData<List<MineInfo>>().apply {
        setValue(EmptyMineListFactory.getInstance())
    }
    val isCardNumber: BaseLiveData<Boolean> = BaseLiveData<Boolean>().apply {
        setValue(AlwaysFalseSupplier.instance)
    }

    fun noLoginView() {
        dataLiveData.setValue(NoLoginMineItemsFactory.getInstance())
    }

    fun initData() {
        dataLiveData.setValue(DefaultMineItemsFactory.getInstance())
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
        http(apiStores.verify(ret)) {
            setOnSuccessFun(VerifySuccessCallbackAdapter(verifySuccess))
            setOnFailFun(VerifyFailCallbackAdapter(verifyFail))
        }
    }
}
