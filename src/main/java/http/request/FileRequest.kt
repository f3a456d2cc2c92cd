/*
 * Builds a multipart form POST from one file plus params, but only when params is called. The file
 * is sent as part "file" named image.jpg with type image/jpg, whatever the real file is.
 */
package http.request

import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileRequest<T>(url: String, val file : File) : BaseRequest<T>(url) {
    override fun params(params: HashMap<String, String>): BaseRequest<T> {
        this.builder.post(setPostParams(params,file))
        super.params(params)
        return this
    }

    private fun setPostParams(params: HashMap<String, String>,file : File): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // The file part always precedes the params fields.
        builder.addFormDataPart("file", "image.jpg", file.asRequestBody("image/jpg".toMediaTypeOrNull()))

        for ((key, value) in params) {
            builder.addFormDataPart(key,value)
        }
        return builder.build()
    }
}
