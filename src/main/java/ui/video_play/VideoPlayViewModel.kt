/*
 * Fetches the Polyv player config from the API and passes the caller's four-string callback,
 * wrapped in QueryConfigurer, as the request's result handler.
 */
package ui.video_play


import unnamed.MainBaseViewModel

/**
 * 课程详情播放页面ViewModel
 */

class VideoPlayViewModel : MainBaseViewModel() {
    /**
     * 初始化请求配置
     * 获取polyv视频的配置
     */
    fun getPolivConfig(initPoliv: (userId: String, secretKey: String, readToken: String, reWriteToken: String) -> Any?) {
        http(getApiStores().getOnlinePolyvConfig(),
            QueryConfigurer(initPoliv)
        )
    }
}
