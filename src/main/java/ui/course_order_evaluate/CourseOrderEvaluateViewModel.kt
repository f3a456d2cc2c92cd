/*
 * Sends the order number, score and text as one comment request and reports the outcome through
 * the caller's two callbacks.
 */
package ui.course_order_evaluate


import model.CourseCommentResp

import unnamed.MainBaseViewModel

import util.toast

class CourseOrderEvaluateViewModel : MainBaseViewModel() {

    fun courseComment(
        outTradeNo: String,
        score: Int,
        content: String,
        sucFun: () -> Unit,
        failFun: (String) -> Unit
    ){
        http(apiStores.courseComment(CourseCommentResp(outTradeNo,score,content))) {
            // The response is ignored; sucFun gets no data.
            setOnSuccessFun{ _, _ ->
                sucFun()
            }

            // The error is toasted here before failFun receives it.
            setOnFailFun{ error, _ ->
                toast(error)
                failFun(error)
            }
        }
    }
}
