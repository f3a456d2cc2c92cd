/*
 * Web door callback for the debug panel: each URL it receives opens WebViewActivity, passed under
 * Constants.Key.URL and started from the given context.
 */
package com.briteria.education

import android.content.Context
import android.content.Intent
import com.didichuxing.doraemonkit.kit.webdoor.WebDoorManager
import contants.Constants
import ui.web.WebViewActivity

object WebDoorOpener : WebDoorManager.WebDoorCallback {
    override fun overrideUrlLoading(context: Context, url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(Constants.Key.URL, url)
        context.startActivity(intent)
    }
}
