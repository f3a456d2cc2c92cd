/*
 * Builds a request object from an ApiData set up by a caller block: the full URL is baseUrl and
 * url joined as-is, then the method and whichever payload field is set choose the request kind.
 */
@file:JvmName("ApiDataKt")

package http.api

import http.HttpMethod
import http.OkHttpUtil
import http.request.BaseRequest
import http.request.BodyRequest
import http.request.FileListRequest
import http.request.FileRequest
import http.request.GetRequest
import http.request.PostRequest

/**
 * 获取请求信息
 */
fun <T> getBaseApiData(
    baseUrl: String,
    url: String,
    block: ApiData.() -> Unit
    ): BaseRequest<T>{
    val data = ApiData(baseUrl + url)
    block(data)
    //需要返回的数据结构
    return query( data )
}

/**
 * 返回请求信息
 */
private fun <T> query(data: ApiData): BaseRequest<T> {
    val request: BaseRequest<T> = with(OkHttpUtil) {
        when(data.method){
            HttpMethod.GET -> GetRequest(data.url)
            HttpMethod.POST -> {
                val bodyData = data.bodyData
                val file = data.file
                val fileList = data.fileList
                // First non-null wins: body, then file, then fileList, so body plus file yields a
                // BodyRequest.
                when {
                    bodyData != null -> BodyRequest(data.url,bodyData)
                    file != null -> FileRequest(data.url,file)
                    fileList != null -> FileListRequest(data.url,fileList)
                    else -> PostRequest(data.url)
                }
            }
        }
    }
    // Applied to every request kind, GET included.
    request.params(data.paramsData)
    request.headers(data.headsData)
    return request
}
