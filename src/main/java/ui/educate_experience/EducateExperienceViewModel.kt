/*
 * Wraps the education API calls behind callbacks for EducateExperienceActivity. Each method passes
 * an apiStores call to http and forwards onSuccess, and for delete, add and edit also onFailed, to
 * the caller's lambdas. getEducationList registers no onFailed handler, so its caller is invoked
 * only on success.
 */
package ui.educate_experience


import model.EducateDetail
import model.EducationInfo

import unnamed.MainBaseViewModel

class EducateExperienceViewModel : MainBaseViewModel() {
    /**
     * 获取[教育信息]
     * @param getInfoSuc 获取信息后执行的事件,以学历信息为参数
     */
    fun getEducationList(getInfoSuc: (ArrayList<String>, ArrayList<EducationInfo>) -> Unit) {
        http(apiStores.getEducationList()) {
            onSuccess { data ->
                val eduStrList = ArrayList<String>()
                val eduInfoList = ArrayList<EducationInfo>()
                // A null response leaves both lists empty and still invokes the callback; the
                // lists stay index-aligned, with a null name stored as an empty string so
                // positions in the two lists match.
                data?.forEach { info ->
                    eduInfoList.add(info)
                    eduStrList.add(info.name ?: "")
                }
                getInfoSuc(eduStrList, eduInfoList)
            }
        }
    }

    /**
     * 删除教育经历
     * @param reduId 教育id
     * @param deleteSuc 成功后回调
     * @param deleteFail  失败后回调
     */
    fun deleteEduExperience(reduId: Int, deleteSuc: () -> Unit, deleteFail: (String) -> Unit) {
        http(apiStores.deleteEduExperience(reduId)) {
            onSuccess { deleteSuc() }
            onFailed { msg -> deleteFail(msg) }
        }
    }

    /**
     * [addEduExperience]添加教育经历
     * @param eduDetail 教育经历
     * @param addSuc 成功后回调
     * @param addFail 失败后回调
     */
    fun addEduExperience(eduDetail: EducateDetail, addSuc: () -> Unit, addFail: (String) -> Unit) {
        http(apiStores.addEduExperience(eduDetail)) {
            onSuccess { addSuc() }
            onFailed { msg -> addFail(msg) }
        }
    }

    /**
     * [修改教育经历]
     * @param eduDetail 教育经历
     * @param editSuc 修改成功后回调
     * @param editFail 修改失败后回调，以错误信息为参数
     */
    fun editEduExperience(eduDetail: EducateDetail, editSuc: () -> Unit, editFail: (String) -> Unit) {
        http(apiStores.editEduExperience(eduDetail)) {
            onSuccess { editSuc() }
            onFailed { msg -> editFail(msg) }
        }
    }
}
