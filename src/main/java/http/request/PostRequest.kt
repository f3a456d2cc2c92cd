/*
 * Sends params as a form-encoded POST body; the body is attached only when params is called, so
 * that must precede executeCallBack.
 */
package http.request

import java.util.HashMap
import okhttp3.FormBody
import okhttp3.RequestBody

class PostRequest<T>(url: String) : BaseRequest<T>(url) {

    override fun params(params: HashMap<String, String>): BaseRequest<T> {

        this.builder.post(setPostParams(params))
        super.params(params)
        return this
    }

    private fun setPostParams(params: HashMap<String, String>): RequestBody {
        val formBuilder = FormBody.Builder()
        for ((key, value) in params) {
            formBuilder.add(key,value)
        }
        return formBuilder.build()
    }
}
