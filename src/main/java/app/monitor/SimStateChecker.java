/*
 * Bridge handler that answers true only when the telephony service reports SIM_STATE_READY, and
 * false in every other case, including a missing service.
 */
package app.monitor;

import android.content.Context;
import android.telephony.TelephonyManager;

// Reports whether the SIM card is ready.
final class SimStateChecker extends NativeBridge.Handler2 {
    @Override
    public Object invokeDefault(int intValue, long longValue, String stringValue, Object extra) {
        boolean isSimReady = false;
        // Uses the application context from CollectCancelSuccessCallback, which must already be
        // set.
        Context context = CollectCancelSuccessCallback.getInstance().getContext().getApplicationContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}));

        if (tm != null) {
            // States not listed keep the initial false, so only SIM_STATE_READY changes the
            // result.
            switch (tm.getSimState()) {
                case TelephonyManager.SIM_STATE_UNKNOWN:
                case TelephonyManager.SIM_STATE_ABSENT:
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    isSimReady = false;
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    isSimReady = true;
                    break;

            }
        }

        return isSimReady;
    }
}
