/*
 * Fetches an interview detail by job-resume id and passes the result or error message to the
 * caller's callbacks.
 */
package ui.interview_detail

import android.annotation.SuppressLint
import model.InterviewDetail
import unnamed.MainBaseViewModel

class InterviewDetailViewModel : MainBaseViewModel(){

    /**
     * Only the data or the message reaches the callbacks, because the http block's second argument
     * is ignored; the data may be null.
     */
    @SuppressLint("CheckResult")
    fun getInterviewDetail(jobResumeId : Int , getSuccess : (InterviewDetail?) -> Unit , getFail : (String) -> Unit){
        apiStores.getInterviewDetail(jobResumeId)
                .http {

                    onSuccessFun = {data,_ ->
                        getSuccess(data)
                    }

                    onFailFun = {message,_ ->
                        getFail(message)
                    }
                }
    }
}
