/*
 * Holds one résumé record in which every field is nullable and defaults to null, with nested lists
 * of certificate, education, project and work entries. Two computed properties read fillRate and
 * cap it at 100: one as percent text and one as an Int.
 */
package model

/**
 * Because every parameter defaults to null, callers can build a partial record with named
 * arguments. The generated equals and copy use only these constructor fields, not the computed
 * properties below.
 */
data class ResumeDetail(
        var resumeId: Int? = null,
        val uid: Int? = null,
        var avatar: String? = null,
        var realname: String? = null,
        var gender: Int? = null,
        var phone: String? = null,
        var code: String? = null,
        var email: String? = null,
        var birthday: String? = null,
        var maxEduName: String? = null,
        var maxEdu: Int? = null,
        var workDate: String? = null,
        var residenceCity: String? = null,
        var residenceAdcode: String? = null,
        var annualIncome: String? = null,
        var isMarital: Int? = null,
        var salaryMin: Int? = null,
        var salaryMax: Int? = null,
        var workCityId: Int? = null,
        var workCityName: String? = null,
        var jobCateIdThree: Int? = null,
        var jobCateName: String? = null,
        var industryCateIds: String? = null,
        var industryCateNames: String? = null,
        var industryCateNameList: List<String>? = null,

        var descriptions: String? = null,
        var applyStatus: Int? = null,
        var applyStatusName: String? = null,
        var auditStatus: Int? = null,
        var isDefault: Int? = null,
        var isPublic: Int? = null,
        var salary: String? = null,
        var pubTime: Long? = null,
        var expYear: Int? = null,
        var age: Int? = null,
        var fillRate: Int? = null,
        var industryCateIdList: List<Int>? = null,

        var certificateList: List<CertificateDetail>? = null,
        var eduList: List<EducateDetail>? = null,
        var projectList: List<ProjectDetail>? = null,
        var workList: List<WorkDetail>? = null
) {

    // A null fillRate counts as 0, and any value above 100 becomes "100%". For example, 130 gives
    // "100%", 45 gives "45%" and -5 gives "-5%".
    val progressRate
        get() = if ((fillRate ?: 0) > 100) "100%" else "${fillRate ?: 0}%"
    // Applies the same cap as progressRate but returns a number, so null gives 0 and 250 gives
    // 100. Since it is recomputed on each read, it follows later changes to fillRate.
    val progress:Int
        get() =if ((fillRate ?: 0) > 100) 100 else (fillRate ?: 0)
}
