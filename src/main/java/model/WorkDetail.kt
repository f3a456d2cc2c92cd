/*
 * Holds one work entry tied to a resume by resumeId, with every field mutable and nullable and the
 * start and end dates kept as plain strings.
 */
package model

data class WorkDetail(
    var workId: Int?=null,
    var resumeId: Int?=null,
    var corpName: String?=null,
    var industryCateId: Int?=null,
    var industryCateName: String?=null,
    var startDate: String?=null,
    var endDate: String?=null,
    var jobCateId: Int?=null,
    var jobCateName: String?=null,
    var department: String?=null,
    var descriptions: String?=null
)
