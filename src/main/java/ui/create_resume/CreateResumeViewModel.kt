/*
 * Wraps the resume-creation API calls for the screen: each method starts a request through the
 * base http helper and turns its success or failure into the caller's callbacks. The client id is
 * read once from shared preferences at construction and sent with code requests.
 */
package ui.create_resume

import api.ApiService
import contants.Constants
import java.io.File
import java.util.ArrayList
import model.ApplyStatus
import model.ResumeDetail
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil
import util.toast

class CreateResumeViewModel : MainBaseViewModel() {
    private var cid = ""

    init {
        // A missing id defaults to an empty string.
        cid = SharePreferenceUtil.getInstance()
            .getValue(Constants.Key.CID, "")
    }

    fun getCode(phone:String, sendSuccess:()->Unit, sendFail:(error:String)->Unit) {
        http(getApiStores<ApiService>().resumeGetCode(phone, cid)) {
                setOnSuccessFun{_, _->
                    sendSuccess()
                }
                setOnFailFun{error, _->
                    sendFail(error)
                }
        }
    }

    fun getApplyStatus(getInfoSuc:(strList:ArrayList<String>, infoList:ArrayList<ApplyStatus>)->Unit) {
        http(getApiStores<ApiService>().getApplyStatus()) {
                setOnSuccessFun{infoList, _->
                    val strList = ArrayList<String>()
                    val infoListRet = ArrayList<ApplyStatus>()
                    // If the server returns a null list, the callback is never called; failures
                    // only raise a toast.
                    infoList?.let {
                        infoListRet.addAll(it)
                        for (status in it) {
                            (status.name ?: "").let { it1-> strList.add(it1) }
                        }
                        getInfoSuc(strList, infoListRet)
                    }
                }
                setOnFailFun{error, _->
                    toast(error)
                }
        }
    }

    fun addResume(resp:ResumeDetail, submitSuc:(resumeId:Int)->Unit, submitFail:(error:String)->Unit) {
        http(getApiStores<ApiService>().addResume(resp)) {
                setOnSuccessFun{resp, _->
                    val resumeId = resp?.resumeId ?: 0
                    submitSuc(resumeId)
                }
                setOnFailFun{error, _->
                    submitFail(error)
                }
        }
    }

    fun editAvatar(file: File, editAvatarSuc: (avatar: String) -> Unit, editAvatarFail: (error: String) -> Unit) {
        http(getApiStores<ApiService>().resumeAvatar(0, file)) {
                setOnSuccessFun{avatar, _->
                    avatar?.avatar?.let { editAvatarSuc(it) }
                }
                setOnFailFun{error, _->
                    editAvatarFail(error)
                }
        }
    }
}
