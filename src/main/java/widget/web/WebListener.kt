/*
 * Holds the nullable page callbacks that Listener assigns; each one starts as null.
 */
package widget.web

class WebListener constructor() {
    var onTitle: ((title: String) -> Unit)? = null
    var onError: (() -> Unit)? = null
    var onLoadFinish: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null
}
