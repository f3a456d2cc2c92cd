/*
 * Success handler for the MyIndexInfo request that copies server profile fields into the view
 * model's rows. It first sets isCardNumber to a check bound to the new info, then walks every row
 * of dataLiveData. Rows with currType 1 take gender, nickname and avatar, and rows with currType 2
 * take the help URL and the payment and employee flags. Every row, changed or not, is then written
 * back at its own index through setValueProperty.
 */
package ui.mine

import contants.Constants
import http.api.BaseResponse
import model.MyIndexInfo
import util.SharePreferenceUtil

internal class UpdateMineInfoHandler(
    private val owner: MyIndexRequestConfigurer
) : (MyIndexInfo?, BaseResponse<MyIndexInfo>) -> Unit {

    override fun invoke(p1: MyIndexInfo?, p2: BaseResponse<MyIndexInfo>) {
        applyMyIndex(p1, p2)
    }

    private fun applyMyIndex(
        myIndexInfo: MyIndexInfo?,
        response: BaseResponse<MyIndexInfo>
    ) {
        // The check is stored, not its result, so isCardnumber is read only when an observer
        // invokes it.
        owner.viewModel.isCardNumber.setValue(
            IsCardBoundCheck(
                myIndexInfo
            )
        )
        owner.viewModel.dataLiveData.value?.forEachIndexed { i, info ->
            when (info.currType) {
                1 -> {
                    info.let { mineInfo ->
                        mineInfo.gender = myIndexInfo?.gender
                        mineInfo.nickName = myIndexInfo?.nickname
                        mineInfo.headImage = myIndexInfo?.avatar
                        // The avatar is also saved to shared preferences, with an empty string
                        // written when the avatar is null.
                        SharePreferenceUtil.getInstance()
                            .setValue(
                                Constants.Key.USER_HEAD_IMAGE,
                                myIndexInfo?.avatar ?: ""
                            )
                    }
                }
            }
            if (info.currType == 2) {
                info.helpUrl = myIndexInfo?.helpUrl
                // Both flags become true only when the server value equals exactly 1; a null info
                // or any other number makes them false.
                info.isShowMoney = myIndexInfo?.isPay == 1
                info.isEmployee = myIndexInfo?.isEmployee == 1
            }
            owner.viewModel.dataLiveData.setValueProperty(
                ReplaceMineInfoInListAction(
                    info,
                    i
                )
            )
        }
    }
}
