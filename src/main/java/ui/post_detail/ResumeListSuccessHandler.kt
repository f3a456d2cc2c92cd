/*
 * Turns a successful resume list response into a label list and a record list. It passes them to
 * the config's onLoaded together with a flag saying whether any resume exists.
 */
package ui.post_detail

import http.api.BaseResponse
import model.ResumeListInfo
import java.util.ArrayList

internal class ResumeListSuccessHandler(
    private val outer: ResumeListHttpConfig
) : (List<ResumeListInfo>?, BaseResponse<List<ResumeListInfo>>) -> Unit {

    override fun invoke(response: List<ResumeListInfo>?, baseResponse: BaseResponse<List<ResumeListInfo>>) {
        onResumeListSuccess(response, baseResponse)
    }

    private fun onResumeListSuccess(response: List<ResumeListInfo>?, baseResponse: BaseResponse<List<ResumeListInfo>>) {
        // A null response and an empty response are treated the same: both report no resume and
        // pass null lists.
        if (response == null || response.isEmpty()) {
            outer.onLoaded(null, null, false)
        } else {
            val strList = ArrayList<String>()
            val infoList = ArrayList<ResumeListInfo>()
            infoList.addAll(response)
            // Builds one label per resume in response order, so strList[i] describes infoList[i].
            for (info in response) {
                val cityName = info.workCityName ?: ""
                // A workCityName of Shanghai with a jobCateName of Driver gives
                // "[Shanghai]Driver". A null or empty city gives "Driver" alone, and a null
                // category adds nothing.
                if (cityName.isNotEmpty()) {
                    strList.add("[$cityName]${info.jobCateName ?: ""}")
                } else {
                    strList.add(info.jobCateName ?: "")
                }
            }
            outer.onLoaded(strList, infoList, true)
        }
    }
}
