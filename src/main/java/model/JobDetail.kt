/*
 * Job posting record whose fields all default to null, so a partial response still constructs;
 * salary and the other labels stay display strings.
 */
package model

/**
 * The isDeliver and isCollect flags are Int values rather than Boolean; longitude and latitude are
 * Doubles.
 */
data class JobDetail(
        val jobId: Int? = null,
        val corpId: Int? = null,
        val scaleName: String? = null,
        val financeName: String? = null,
        val jobEduName: String? = null,
        val salary: String? = null,
        val jobTypeName: String? = null,
        val jobTitle: String? = null,
        val jobDesc: String? = null,
        val corpName: String? = null,
        val cityName: String? = null,
        val workExperName: String? = null,
        val corpLogo: String? = null,
        val jobSuperiority: String? = null,
        val isDeliver: Int? = null,// 判断是否已投递简历
        val corpAddress: String? = null,
        val longitude: Double? = null,
        val latitude: Double? = null,
        val address: String? = null,
        val h5Url: String? = null,
        val isCollect: Int? = null //判断是否收藏
)
