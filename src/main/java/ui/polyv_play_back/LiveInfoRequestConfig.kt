/*
 * Links a course-detail query to two callbacks: invoking the object sets the query's handlers,
 * which pass on either the channel id or the error text.
 */
package ui.polyv_play_back

import http.api.QueryData
import model.CourseDetail

//配置网络回调
internal class LiveInfoRequestConfig(
    private val onSuccess: (String) -> Unit,
    private val onFailure: (String) -> Unit
) : (QueryData<CourseDetail>) -> Unit {

    override fun invoke(p1: QueryData<CourseDetail>) {
        configure(p1)
    }

    fun configure(query: QueryData<CourseDetail>) {
        query.onSuccessFun = { data, resp ->
            data?.let {
                // Null data calls neither callback, and a null channelId is passed on as an empty
                // string.
                onSuccess(it.channelId ?: "")
            }
        }
        query.onFailFun = { error, _ ->
            onFailure(error)
        }
    }
}
