/*
 * Wires a playback-info query's callbacks. The result, possibly null, goes to the success handler,
 * and the error text goes to the failure handler. The extra callback arguments are ignored.
 */
package ui.polyv_play_back.class_hour

import http.api.QueryData
import model.PlayBackInfo

/**
 * 配置回放信息查询
 */
internal class PlayBackQueryConfigurator(
    private val onSuccess: (PlayBackInfo?) -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<PlayBackInfo>) -> Unit {
    override fun invoke(queryData: QueryData<PlayBackInfo>) {
        queryData.setOnSuccessFun { data, _ ->
            onSuccess(data)
        }
        queryData.setOnFailFun { error, _ ->
            onFail(error)
        }
    }
}
