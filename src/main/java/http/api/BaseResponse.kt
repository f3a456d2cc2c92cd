/*
 * Response envelope whose json field sits outside the constructor, so equals and copy ignore it.
 */
package http.api

//http请求返回的数据体
data class BaseResponse<out T>(
    val code: Int,
    val message: String,
    val data: T?,
    val time: String
) {
    var json = ""
}
