/*
 * Sends a new post to the server with the stored location attached. publishPost reads the saved
 * address info and turns each missing latitude, longitude, region or region code into an empty
 * string. It then passes everything to apiStores.publishPost through the base class's http helper,
 * with both callbacks handed to PublishRequestConfigurer.
 */
package ui.publish_post


import java.io.File

import model.ModelStaticData

import unnamed.MainBaseViewModel

class PublishPostViewModel : MainBaseViewModel() {
    /**
     * 发表文章
     */
    fun publishPost(categoryId: Int, title: String, content: String, topicList: String, files: List<File>, submitSuc: () -> Unit, submitFail: (String) -> Unit) {//发布到接口文章
        val addressInfo = ModelStaticData.getAddressInfo()
        val latitude = addressInfo.latitude ?: ""
        val longitude = addressInfo.longitude ?: ""
        val region = addressInfo.region ?: ""
        val regionCode = addressInfo.regionCode ?: ""
        http(
                apiStores.publishPost(
                        categoryId,
                        title,
                        content,
                        region,
                        regionCode,
                        latitude,
                        longitude,
                        0,
                        topicList,
                        files
                ),
                PublishRequestConfigurer(submitSuc, submitFail)
        )
    }
}
