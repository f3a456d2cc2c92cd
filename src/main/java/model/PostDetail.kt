/*
 * One job posting with all fields nullable, carried in PostListResp's data.
 */
package model

data class PostDetail(
    val subject: String?,
    val cateName: String?,
    val company: String?,
    val salary: String?,
    val city: String?,
    val url: String?
)
