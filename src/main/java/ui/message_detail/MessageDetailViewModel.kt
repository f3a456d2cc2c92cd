/*
 * Adapts two API calls made through the base http helper into plain success and failure callbacks,
 * so callers get unwrapped values or an error string.
 */
package ui.message_detail

import model.MessageDetail
import unnamed.MainBaseViewModel

class MessageDetailViewModel : MainBaseViewModel() {

    fun getMsgDetail(msgId: Int, getMsgDetailSuc:(MessageDetail)->Unit, getMsgDetailFail:(String)->Unit){
        http(apiStores.getMsgInfo(msgId)){
            // Null data counts as a failure and reaches the fail callback with an empty string.
            setOnSuccessFun { data, _ ->
                data?.run {
                    getMsgDetailSuc(this)
                } ?: getMsgDetailFail("")
            }
            setOnFailFun { errorMsg, _ ->
                getMsgDetailFail(errorMsg)
            }
        }
    }

    fun getCourseInfo(courseId: Int, getInfoSuc:(Int,String,String,String)->Unit, getLiveInfoFail:(String)->Unit){
        http(apiStores.getCourseInfo(courseId)){
            setOnSuccessFun { data, _ ->
                data?.run {
                    // Null fields become 0 or empty; type 1 yields the 直播 label and any other type
                    // 视频; null data invokes neither callback.
                    getInfoSuc(this.courseId ?: 0, courseName?:"", courseCover?:"",
                        if(type ==1) "直播" else "视频")
                }
            }
            setOnFailFun { errorMsg, _ ->
                getLiveInfoFail(errorMsg)
            }
        }
    }

}
