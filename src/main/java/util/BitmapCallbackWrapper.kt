/*
 * Wraps a bitmap callback so that, once the bitmap has been delivered, the disposable held in
 * GlideUtils is disposed.
 */
package util

import android.graphics.Bitmap

class BitmapCallbackWrapper(private val callback: (Bitmap) -> Unit) : (Bitmap) -> Unit {
    override fun invoke(t: Bitmap) {
        onBitmapReady(t)
    }

    private fun onBitmapReady(t: Bitmap) {
        callback.invoke(t)
        // This runs only after the callback returns, so a callback that throws skips the dispose.
        GlideUtils.disposable?.dispose()
    }
}
