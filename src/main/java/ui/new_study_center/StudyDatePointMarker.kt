/*
 * Marks which study dates the server reported, then pushes the marked list to the view model's
 * dateLiveData through a StudyDateListFiller.
 */
package ui.new_study_center

import http.api.BaseResponse

class StudyDatePointMarker(val owner: StudyDateQueryConfigurer) :
    (List<String>?, BaseResponse<List<String>>) -> Unit {
    override fun invoke(list: List<String>?, response: BaseResponse<List<String>>) {
        markStudyDates(list, response)
    }

    /**
     * Each returned string is compared with every entry's date, and matches get isShowPoint set.
     * Flags are only ever set, never cleared, and a null list marks nothing but still triggers the
     * update.
     */
    fun markStudyDates(list: List<String>?, response: BaseResponse<List<String>>) {
        // Show a point on every date returned by the server
        owner.studyDates.forEach { stu-> list?.forEach { resp->  if(stu.date==resp) stu.isShowPoint=true  } }
        owner.viewModel.dateLiveData.setValueProperty(StudyDateListFiller(this@StudyDatePointMarker))
    }
}
