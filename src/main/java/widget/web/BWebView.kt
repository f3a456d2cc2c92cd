/*
 * Wraps a WebView that runs JavaScript, exposes JsApi to pages under the name "android", and shows
 * load progress and an error overlay. loadUrl records the host the app asked for, and
 * keepBridgeFor is called again on loadUrl, onPageStarted and http(s) navigations so that only
 * that host keeps the bridge. BrowserWebViewClient sets and clears isError and the overlay, and
 * sends non-web links to other apps. MyWebChrome passes titles and progress on. Callers register
 * callbacks through listener, which writes into the same WebListener the clients read.
 */
package widget.web

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.briteria.main.R

import me.jingbin.progress.WebProgress

import ui.web.openWeb

import util.NetUtils
import util.extended.tryCatch
import util.toast

class BWebView : WebView {

    /**
     * Created in initWebView; the clients call its onTitle and onLoadFinish callbacks, which are
     * set through listener.
     */
    private var webListener: WebListener? = null

    private var activity: AppCompatActivity? = null

    /**
     * Set by onReceivedError and cleared by onPageStarted, so onPageFinished can tell whether the
     * current load failed.
     */
    private var isError: Boolean = false

    // host of the page that the app itself opened here: only its pages get the app's bridge
    private var appHost: String? = null

    /**
     * Built on first use, from progressView or the first loadUrl or progress callback.
     */
    private val webProgress: WebProgress by lazy {
        val webProgress = WebProgress(context)
        webProgress.apply {
            setColor("#41ADFF", "#228AFF")
        }
    }

    /**
     * Inflated once and reused; tapping anywhere on it reloads the current page.
     */
    private val errorView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.web_error_layout, null).apply {
            id = R.id.web_error_layout
            this.setOnClickListener { reload() }
        }
    }

    /**
     * initWebView runs in the constructor, so this wraps the WebListener created there, and every
     * read returns the same Listener.
     */
    val listener by lazy { webListener?.let { Listener(it) } }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(getFixedContext(context), attrs) {
        // A non-null context must be an AppCompatActivity or this cast throws ClassCastException;
        // a null context leaves activity null, and JsApi then skips its activity calls.
        activity = context as AppCompatActivity?
        initWebView()
    }

    /**
     * Returns this so configuration can be chained after construction.
     */
    fun progressView(pro: (WebProgress) -> Unit) = apply {
        pro(webProgress)
    }

    fun setting(settingFun: WebSettings.() -> Unit) {
        val settings = settings
        settings.settingFun()
    }

    private fun initWebView() {
        webListener = WebListener()
        val webSettings = this.settings
        webSettings.javaScriptEnabled = true
        addJavascriptInterface(JsApi(activity), "android")
        webViewClient = BrowserWebViewClient()
        webChromeClient = MyWebChrome()
        this.setDownloadListener(WebDownLoadListener())
        this.isHorizontalScrollBarEnabled = false
    }

    /**
     * javascript: URLs run in the current page and keep the recorded host. For a URL with host h,
     * appHost becomes h, so the keepBridgeFor call that follows attaches the bridge.
     */
    override fun loadUrl(url: String) {
        if (!url.startsWith("javascript:")) appHost = Uri.parse(url).host
        keepBridgeFor(url)
        super.loadUrl(url)
        webProgress.show()
    }

    /** A page from another host than the one the app opened loads without the app's bridge. */
    private fun keepBridgeFor(url: String) {
        // javascript: URLs change neither the page nor its bridge.
        if (url.startsWith("javascript:")) return
        // Hosts are compared by exact string equality, so a different subdomain counts as another
        // host and loses the bridge.
        if (Uri.parse(url).host == appHost) addJavascriptInterface(JsApi(activity), "android")
        else removeJavascriptInterface("android")
    }

    private inner class BrowserWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUrl(url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Catches navigations that never pass through shouldOverrideUrlLoading, such as
            // redirects and history moves.
            url?.let { keepBridgeFor(it) }
            super.onPageStarted(view, url, favicon)
            isError = false
        }

        // A page that fails to load shows the retry view until a load succeeds.
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            isError = true
            // The parent check stops a second failure from adding the same view again, which
            // addView would reject.
            if (errorView.parent == null) addView(errorView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            webListener?.onLoadFinish?.invoke()
            // While connected, the bar is left to the values fed in by onProgressChanged.
            if (!NetUtils.isNetConnect()) {
                webProgress.hide()
            }
            if (!isError) {
                // Removing a view that is not a child does nothing, so this is harmless after a
                // clean load.
                removeView(errorView)
            }
        }

        /**
         * Returns true when the app handled the URL itself and false to let the WebView load it.
         * The openType=newNative marker is checked first, so it wins for any scheme. A mailto:
         * link goes to ACTION_VIEW, https: stays in the WebView after the bridge check, and tel:
         * opens the dialer.
         */
        private fun handleUrl(url: String): Boolean {
            return when {
                url.contains("openType=newNative") -> {
                    activity?.openWeb(url)
                    true
                }
                !url.startsWith("tel:") -> try {
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(intent)
                        true
                    } else {
                        keepBridgeFor(url)
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed launch still counts as handled, so the WebView does not try to load
                    // a scheme it cannot show.
                    true
                }
                else -> {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    // a phone without a dialer has nothing to open it with
                    tryCatch { context.startActivity(intent) }
                    true
                }
            }
        }
    }

    inner class MyWebChrome : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            webListener?.onTitle?.invoke(title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // newProgress runs from 0 to 100 as reported by the WebView.
            webProgress.setWebProgress(newProgress)
        }
    }

    inner class WebDownLoadListener : DownloadListener {

        override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?,
                                     mimetype: String?, contentLength: Long) {
            // Gives the download URL to any app that can view it; a failure shows its message as a
            // toast, or nothing if the message is null.
            tryCatch({
                val intent = Intent(Intent.ACTION_VIEW)
                val contentUrl = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = contentUrl
                context.startActivity(intent)
            }, {
                it.message?.run {
                    toast(this)
                }
            })
        }
    }

    companion object {
        // On API 21 and 22 the WebView is created with a fresh configuration context
        private fun getFixedContext(context: Context?): Context? {
            // Covers API 21 and 22 only; every other version uses the caller's context unchanged.
            return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    context?.createConfigurationContext(Configuration())
                else TODO("VERSION.SDK_INT < JELLY_BEAN_MR1")
            } else context
        }
    }
}
