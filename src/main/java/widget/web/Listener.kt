/*
 * Sets page callbacks on the wrapped WebListener. Each setter replaces any earlier callback and
 * returns this, so calls can be chained.
 */
package widget.web

class Listener constructor(private val webListener: WebListener) {

    fun onTitle(onTitleFun: (title: String) -> Unit) = apply {
        this.webListener.onTitle = onTitleFun
    }

    fun onError(onErrorFun: () -> Unit) = apply {
        this.webListener.onError = onErrorFun
    }

    fun onLoadFinish(onLoadFinishFun: () -> Unit) = apply {
        this.webListener.onLoadFinish = onLoadFinishFun
    }

    fun onFinish(onFinishFun: () -> Unit) = apply {
        this.webListener.onFinish = onFinishFun
    }
}
