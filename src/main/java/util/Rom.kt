package util

import android.os.Build

/**
 * Whether the system can show dark status bar icons (Android 6.0 and up).
 */
object Rom {
    fun isSupportStatus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
