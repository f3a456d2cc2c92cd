/*
 * Sends the nickname edit request. On success it saves the returned user as JSON through
 * HyUserUtil before calling editSuccess, and it passes failure text to editFail.
 */
package ui.nickname

import api.ApiService

import unnamed.MainBaseViewModel

import user.HyUserUtil

import util.extended.toJson

class NickNameViewModel : MainBaseViewModel(){

    fun editNickname(nickName : String, editSuccess: () -> Unit, editFail: (String) -> Unit){

        val stores = getApiStores<ApiService>().editNickname(nickName)

        http(stores){
            // A null user is saved as an empty string.
            onSuccessFun = { hyUser, _ ->

                HyUserUtil.get().saveUserData(hyUser?.toJson() ?: "")

                editSuccess()

            }
            onFailFun = { error, _ ->
                editFail(error)
            }
        }

    }
}
