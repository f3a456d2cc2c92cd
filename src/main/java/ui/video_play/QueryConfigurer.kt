package ui.video_play

import http.api.QueryData
import model.PolyvParams
import util.toast

/**
 * Configuring callbacks for the HTTP request:
 * on success passes the video config to the callback, on failure shows the error.
 */
internal class QueryConfigurer(val onSuccessCallback: (String, String, String, String) -> Any?) :
    (QueryData<PolyvParams>) -> Unit {
    override fun invoke(queryData: QueryData<PolyvParams>) {
        configureQuery(queryData)
    }

    private fun configureQuery(queryData: QueryData<PolyvParams>) {
        // Missing data or config fields become empty strings, so the callback always gets four
        // non-null values: userId, secretkey, readtoken, writetoken.
        queryData.setOnSuccessFun { it, _ ->
            onSuccessCallback.invoke(it?.videoConfig?.userId ?: "",
                    it?.videoConfig?.secretkey ?: "",
                    it?.videoConfig?.readtoken ?: "",
                    it?.videoConfig?.writetoken ?: "")
        }
        // Failure only toasts the message; the success callback is not invoked.
        queryData.setOnFailFun { it, reqCode ->
            toast(it)
        }
    }
}
