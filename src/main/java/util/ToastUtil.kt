/*
 * Shows short toasts through one shared CenterToast kept in a companion field.
 */
package util

import android.annotation.SuppressLint
import android.widget.Toast
import util.extended.application
import widget.CenterToast

class ToastUtil {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var sToast: CenterToast? = null

        @JvmStatic
        fun showToast(text: String) {
            // Each call cancels the toast still showing and clears the field, so a new CenterToast
            // is built from the application context.
            cancelToast()
            if (sToast == null) {
                sToast = CenterToast(application, text)
            } else {
                sToast?.setText(text)
            }
            sToast?.setDuration(Toast.LENGTH_SHORT)
            sToast?.show()
        }

        private fun cancelToast() {
            sToast?.cancel()
            sToast = null
        }
    }
}
