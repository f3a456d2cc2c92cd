/*
 * Builds a multipart form POST from the file list and params, but only when params is called. Each
 * file becomes its own part named "file" with filename image.jpg and type image/jpg, whatever the
 * real file is, and params follow as plain form fields.
 */
package http.request

import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileListRequest<T>(url : String, val files : List<File>) : BaseRequest<T>(url) {
    override fun params(params: HashMap<String, String>): BaseRequest<T> {
        this.builder.post(setPostParams(params,files))
        super.params(params)
        return this
    }

    private fun setPostParams(params: HashMap<String, String>,files : List<File>): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // An empty list gives a body holding only the params fields.
        for (file in files) {
            builder.addFormDataPart("file", "image.jpg", file.asRequestBody("image/jpg".toMediaTypeOrNull()))
        }

        for ((key, value) in params) {
            builder.addFormDataPart(key,value)
        }
        return builder.build()
    }
}
