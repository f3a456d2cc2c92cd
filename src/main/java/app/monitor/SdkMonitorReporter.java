/*
 * Implements the monitoring back end on top of the SDKMonitor library. initialize parses a JSON
 * config string, reads an app id, a second value and two URL arrays, and registers the config and
 * report URLs for that id. It then strips two keys, hands the rest to SDKMonitorUtils.initMonitor
 * and keeps the per-id SDKMonitor instance. Until that succeeds the monitor field is null and
 * every report method returns without doing anything.
 */
package app.monitor;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMonitorReporter extends AbstractMonitor {
    /**
     * Set only at the end of initialize; the null checks in each report method depend on it.
     */
    private SDKMonitor monitor;

    @Override
    public void reportApiError(long duration, long startTime, String serviceName, String apiName, String errorType, int errorCode, JSONObject errorTrace) {
        if (monitor == null) {
            return;
        }

        monitor.monitorApiError(duration, startTime, serviceName, apiName, errorType, errorCode, errorTrace);
    }

    @Override
    public void reportEvent(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        if (monitor == null) {
            return;
        }

        // An event is forwarded only if category or metric holds at least one key, so an empty
        // category with a null metric is dropped even when extra has content.
        if ((category != null && category.length() > 0) || (metric != null && metric.length() > 0)) {
            monitor.monitorEvent(event, category, metric, extra);
        }
    }

    @Override
    public void reportSla(long duration, long startTime, String serviceName, String apiName, String errorType, int errorCode, JSONObject errorTrace) {
        if (monitor == null) {
            return;
        }

        monitor.monitorSLA(duration, startTime, serviceName, apiName, errorType, errorCode, errorTrace);
    }

    @Override
    public boolean initialize(String extra) {
        // Requires CollectCancelSuccessCallback to hold a context before initialization runs.
        Context context = CollectCancelSuccessCallback.getInstance().getContext();
        String aid = null;
        String secondValue = null;
        JSONObject extraJson = null;
        List<String> reportUrls = new ArrayList<>();
        List<String> configUrls = new ArrayList<>();

        try {
            extraJson = extra != null ? new JSONObject(extra) : null;
        } catch (JSONException e) {
            String message = (String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{});
        }

        // Null input and unparsable JSON both end here with false.
        if (extraJson == null) {
            return false;
        }

        try {
            aid = extraJson.getString((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}));
            secondValue = extraJson.getString((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}));

            JSONArray configUrlArray = extraJson.getJSONArray((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}));
            JSONArray reportUrlArray = extraJson.getJSONArray((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}));

            for (int i = 0; i < configUrlArray.length(); i++) {
                configUrls.add(configUrlArray.getString(i));
            }

            for (int i = 0; i < reportUrlArray.length(); i++) {
                reportUrls.add(reportUrlArray.getString(i));
            }

            // Both URL lists must be non-empty; for example, two config URLs with an empty report
            // array return false before anything is registered.
            if (configUrls.size() <= 0 || reportUrls.size() <= 0) {
                return false;
            }

            SDKMonitorUtils.setConfigUrl(aid, configUrls);
            SDKMonitorUtils.setDefaultReportUrl(aid, reportUrls);
        } catch (JSONException e) {
            String message = (String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{});
        }

        // Removes two keys from the config before it is passed on, so only the remaining fields
        // reach initMonitor.
        extraJson.remove((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}));
        extraJson.remove((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}));

        SDKMonitorUtils.initMonitor(context, aid, extraJson, new SDKMonitor.IGetExtendParams() {
        });
        // Fetches the instance for the same aid that was just initialized.
        monitor = SDKMonitorUtils.getInstance(aid);
        return true;
    }
}
