/*
 * Sends a JSON POST whose body is bodyData parsed as a JSON object, with each param added as a
 * string field. A param replaces any field with the same key, and the body is set only when params
 * is called.
 */
package http.request

import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BodyRequest<T>(url: String, val bodyData : String) : BaseRequest<T>(url) {

    private val mediaType: MediaType?

    init {
        this.mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }

    override fun params(params: HashMap<String, String>): BaseRequest<T> {
        this.builder.post(setPostParams(params))
        super.params(params)
        return this
    }

    private fun setPostParams(params: HashMap<String, String>): RequestBody {
        // bodyData must be JSON object text, or JSONObject throws; {"a":1} with {b=2} yields
        // fields a:1 and b:"2".
        val jsonObject = JSONObject(bodyData)
        for ((key, value) in params) {
            jsonObject.put(key,value)
        }

        return jsonObject.toString().toRequestBody(mediaType)
    }
}
