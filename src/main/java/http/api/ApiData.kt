/*
 * Collects one request's URL, method, parameters, headers and optional body or files, filled
 * through receiver blocks before a request object is built from it.
 */
package http.api

import http.HttpMethod
import java.io.File

//用来存储请求的数据
class ApiData(val url: String) {

    var method: HttpMethod = HttpMethod.POST
    //参数存放
    val paramsData = HashMap<String, String>()
    //头信息存放
    val headsData = HashMap<String, String>()

    //请求body存储
    var bodyData: String? = null

    var file: File? = null
    var fileList: List<File>? = null


    fun params(block: HashMap<String, String>.() -> Unit) {
        block(paramsData)
    }

    fun heads(block: HashMap<String, String>.() -> Unit) {
        block(headsData)
    }
}
