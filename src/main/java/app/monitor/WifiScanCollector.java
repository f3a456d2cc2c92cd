/*
 * Builds a JSON array text describing up to ten nearby Wi-Fi access points for the given context.
 * The scan list comes from a WifiManager method called by reflection and is sorted with
 * ScanResultComparator. Each entry's SSID and BSSID pass through ValueEncoder before being stored.
 * Any failure yields an empty array text instead of an exception.
 */
package app.monitor;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiScanCollector {
    public static String collectWifiJson(Context context) {
        String wifiJson = null;
        JSONArray array = new JSONArray();
        if (context == null) {
            return array.toString();
        }

        try {
            WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The method name is produced by StringDecoder at run time; a missing method throws
            // and is caught below, giving the empty result.
            Method resultMethod = wifimanager.getClass().getDeclaredMethod((new String(StringDecoder.decode(""))));
            List<ScanResult> result = resultMethod != null ? (List<ScanResult>) resultMethod.invoke(wifimanager) : null;
            if (result == null || result.size() <= 0) {
                return array.toString();
            }

            // Sorting happens before the limit, so the order set by ScanResultComparator decides
            // which ten entries are kept.
            Collections.sort(result, new ScanResultComparator());

            // At most ten entries are reported.
            for (int i = 0; i < result.size() && i < 10; ++i) {
                JSONObject obj = new JSONObject();
                // An entry whose put fails is skipped, so the array can hold fewer than ten
                // objects.
                try {
                    obj.put("ss", ValueEncoder.encode(result.get(i).SSID));
                    obj.put("", ValueEncoder.encode(result.get(i).BSSID));
                    array.put(obj);
                } catch (JSONException exception) {
                }
            }

            wifiJson = array.toString();
        } catch (Throwable exception) {
        }

        // Reached when the reflective call or a later step threw before the array text was stored.
        if (wifiJson == null) {
            wifiJson = "[]";
        }

        return wifiJson.trim();
    }
}
