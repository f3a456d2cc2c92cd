/*
 * Posts the crash text from the start intent as JSON to a webhook through the shared OkHttp
 * client, asynchronously, then stops itself.
 */
package com.briteria.education

import android.app.Service
import android.content.Intent
import android.os.IBinder

import http.OkHttpUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class CrashService() : Service() {
    /**
     * Read from the system property app.crashWebhook, falling back to the local URL when it is
     * unset.
     */
    private val webHook =
        System.getProperty("app.crashWebhook", "http://127.0.0.1/robot/send")

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent skips the upload and stops the service at once.
        intent?.let {
            val okHttpClient = OkHttpUtil.getInstance().okHttpClient
            val builder = Request.Builder().url(webHook)
            // Requires a "crash" string extra; without it the !! throws.
            val requestBody = intent.getStringExtra("crash")!!.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            val request = builder.post(requestBody).build()
            // Both callbacks stop the service, whether the upload succeeds or fails.
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    stopSelf()
                }

                override fun onResponse(call: Call, response: Response) {
                    stopSelf()
                }

            })
        } ?: stopSelf()

        return super.onStartCommand(intent, flags, startId)
    }
}
